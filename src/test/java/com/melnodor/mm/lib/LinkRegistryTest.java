package com.melnodor.mm.lib;

import static org.junit.Assert.*;

import com.melnodor.mm.Gui;
import com.melnodor.mm.lib.html.CustomEditorPane;
import com.melnodor.mm.report.OpenAnalysis;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A click on a link of a CustomEditorPane (the report's pane) reaches its handler through the
 * registry; an image without a source does not end the program.
 */
public class LinkRegistryTest {

    static CustomEditorPane pane;

    @BeforeClass
    public static void fullEdition() {
        OpenAnalysis.fullEditionFrame();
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
        Gui.closeAll();
    }

    /** dictionary:// shows the glossary entry; a link no handler takes says so. */
    @Test
    public void linksReachTheirHandlers() throws Exception {
        Object entry = click("segmentation");
        assertTrue(Gui.find((JScrollPane) entry, JTextArea.class, null).getText()
                .startsWith("Market segmentation: dividing a market"));
        assertEquals("nowhere://3 has no reg linkRegistatorImpl", click("nowhere"));
    }

    /** An IMG with no src is drawn as an empty image, and the program goes on. */
    @Test
    public void imageWithoutSource() {
        int[] exit = Gui.refuseExit();
        try {
            Gui.edt(() -> new CustomEditorPane().setText("<html><body><p>a <img> b</p></body></html>"));
            assertEquals(-1, exit[0]);
        } finally {
            System.setSecurityManager(null);
        }
    }

    /** Clicks the middle of the link text; returns the message of the dialog it shows (closed). */
    static Object click(final String text) throws Exception {
        return Gui.messageShownBy(() -> Gui.edt(new Runnable() {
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
        }));
    }
}
