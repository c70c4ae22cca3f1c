package com.melnodor.mm.lib;

import static org.junit.Assert.*;

import com.melnodor.mm.Gui;
import com.melnodor.mm.lib.html.CustomEditorPane;
import com.melnodor.mm.lib.keyvalidator.RSAKey;
import com.melnodor.mm.main.MainFrame;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** A click on a link of a CustomEditorPane (the report's pane) reaches its handler through the registry. */
public class LinkRegistryTest {

    static CustomEditorPane pane;

    @BeforeClass
    public static void fullEdition() {
        RecentAnalysesTest.delete(new File(System.getProperty("user.home"), ".melnodor"));
        Locale.setDefault(Locale.ENGLISH);
        RSAKey.createInstance("<219175017826781501653725766960500310501,263168027836510576884712629839083975669>");
        MainFrame.getInstance();
        Gui.edt(new Runnable() {
            public void run() {
                pane = new CustomEditorPane();
                pane.setText("<html><body><p><a href=\"dictionary://3\">segmentation</a> and "
                        + "<a href=\"nowhere://3\">nowhere</a></p></body></html>");
                JFrame w = new JFrame();
                w.getContentPane().add(pane);
                w.setSize(400, 200);
                w.setVisible(true);
            }
        });
    }

    @AfterClass
    public static void tearDown() {
        for (Window w : Window.getWindows())
            w.dispose();
    }

    /** dictionary:// shows the glossary entry; a link no handler takes says so. */
    @Test
    public void linksReachTheirHandlers() throws Exception {
        Object entry = click("segmentation");
        assertTrue(Gui.find((JScrollPane) entry, JTextArea.class, null).getText()
                .startsWith("Market segmentation: dividing a market"));
        assertEquals("nowhere://3 has no reg linkRegistatorImpl", click("nowhere"));
    }

    /** Clicks the middle of the link text; returns the message of the dialog it shows (closed). */
    static Object click(final String text) throws Exception {
        final Object[] msg = new Object[1];
        Thread t = new Thread() {
            public void run() {
                Dialog d = Gui.waitWindow(Dialog.class, "OK");
                msg[0] = Gui.find(d, JOptionPane.class, null).getMessage();
                Gui.click(Gui.button(d, "OK"));
            }
        };
        t.setDaemon(true);
        t.start();
        Gui.edt(new Runnable() {
            public void run() {
                try {
                    String all = pane.getDocument().getText(0, pane.getDocument().getLength());
                    Rectangle r = pane.modelToView(all.indexOf(text) + text.length() / 2);
                    int x = r.x, y = r.y + r.height / 2;
                    long now = System.currentTimeMillis();
                    for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
                        pane.dispatchEvent(new MouseEvent(pane, id, now, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        });
        t.join(5000);
        return msg[0];
    }
}
