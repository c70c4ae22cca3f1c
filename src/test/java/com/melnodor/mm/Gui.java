package com.melnodor.mm;

import com.melnodor.mm.lib.keyvalidator.RSAKey;
import com.melnodor.mm.main.MainApp;
import com.melnodor.mm.main.MainFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.security.Permission;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * Test support: finds windows, buttons, menu items and links the program shows, answers modal
 * dialogs and file choosers from a background thread the way a user would, starts the demo
 * edition, and cleans up windows and files.
 */
public final class Gui {

    /** The user's home of the test run (target/home). */
    public static final File HOME = new File(System.getProperty("user.home"));

    private Gui() {
    }

    /**
     * Starts the demo edition as MainAppNetherlandDemo does (its validation key, English), presses
     * the nag's "Start trial version" and answers the demo page; returns the main window. Whatever a
     * test wipes or stores in user.home beforehand is kept.
     */
    public static MainFrame startDemo() {
        Locale.setDefault(Locale.ENGLISH);
        RSAKey.createInstance("<191865235971585223344562711073453406907,205067253616934921741727379464637890119>");
        new Thread(() -> click(button(waitWindow(JFrame.class, "Start trial version"), "Start trial version"))).start();
        answer("OK"); // the demo page
        MainApp.start(new String[0]);
        return MainApp.getFrame();
    }

    /** English, and no preferences stored by an earlier run. */
    public static void englishWithoutStoredPreferences() {
        Locale.setDefault(Locale.ENGLISH);
        new File(HOME, ".melnodor/MM/preferences.properties").delete();
    }

    /** Disposes every window, on the event thread. */
    public static void closeAll() {
        edt(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    /** Deletes the file or the folder with all it holds. */
    public static void delete(File file) {
        File[] kids = file.listFiles();
        if (kids != null)
            for (File k : kids)
                delete(k);
        file.delete();
    }

    /** Starts r in a daemon thread. */
    public static Thread inBackground(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** Installs a security manager that refuses System.exit; the array holds the last status asked for (-1: none). */
    public static int[] refuseExit() {
        final int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {
            }

            public void checkExit(int s) {
                status[0] = s;
                throw new SecurityException("exit " + s);
            }
        });
        return status;
    }

    /** The item of the frame's menu bar, in the menu with this text. */
    public static JMenuItem menuItem(JFrame frame, String menu, String item) {
        for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
            JMenu m = frame.getJMenuBar().getMenu(i);
            for (Component c : m.getText().equals(menu) ? m.getMenuComponents() : new Component[0])
                if (c instanceof JMenuItem && item.equals(((JMenuItem) c).getText()))
                    return (JMenuItem) c;
        }
        throw new AssertionError("no menu item " + menu + " > " + item);
    }

    /** In a background thread: picks the file in the next file chooser whose approve button says approve. */
    public static Thread choose(String approve, File file) {
        return inBackground(() -> {
            JFileChooser c = find(waitWindow(Dialog.class, approve), JFileChooser.class, null);
            edt(() -> {
                c.setSelectedFile(file);
                c.approveSelection();
            });
        });
    }

    /** Runs the action; returns the message of the option pane it shows, closed with OK. */
    public static Object messageShownBy(Runnable action) throws InterruptedException {
        final Object[] message = new Object[1];
        Thread t = inBackground(() -> {
            Dialog d = waitWindow(Dialog.class, "OK");
            message[0] = find(d, JOptionPane.class, null).getMessage();
            click(button(d, "OK"));
        });
        action.run();
        t.join(5000);
        return message[0];
    }

    /**
     * Presses, releases and clicks the mouse on the (first) link with this href, once the page has
     * loaded: looks 100 ms after the call and then every 100 ms, 5 s at most, since a page set just
     * before may still be loading.
     */
    public static void clickLink(JEditorPane p, String href) {
        final Rectangle[] r = new Rectangle[1];
        for (int i = 0; i < 50 && r[0] == null; i++) {
            sleep(100);
            edt(() -> {
                HTMLDocument d = (HTMLDocument) p.getDocument();
                for (HTMLDocument.Iterator it = d.getIterator(HTML.Tag.A); it.isValid() && r[0] == null; it.next())
                    if (href.equals(it.getAttributes().getAttribute(HTML.Attribute.HREF)))
                        try {
                            r[0] = p.modelToView((it.getStartOffset() + it.getEndOffset()) / 2);
                        } catch (Exception ex) {
                            throw new RuntimeException(ex);
                        }
            });
        }
        if (r[0] == null)
            throw new AssertionError("no link " + href);
        edt(() -> {
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
                p.dispatchEvent(new MouseEvent(p, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                    r[0].x + 1, r[0].y + r[0].height / 2, 1, false, MouseEvent.BUTTON1));
        });
    }

    /** Waits up to 20 s for a showing window whose class is type (and which holds text, if given). */
    public static <T extends Window> T waitWindow(Class<T> type, String text) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && (text == null || find(w, AbstractButton.class, text) != null)) {
                    // as a user would, not within the instant it appears: a modal dialog shown off
                    // the event thread may not yet wait for its answer
                    sleep(300);
                    return type.cast(w);
                }
            }
            sleep(100);
        }
        throw new AssertionError("no window " + type.getSimpleName() + " " + text);
    }

    /** The first showing modal dialog, waiting up to 20 s. */
    public static Dialog waitDialog() {
        return waitWindow(Dialog.class, null);
    }

    /** In a background thread, waits for the next dialog that holds a button with this text and clicks it. */
    public static Thread answer(final String buttonText) {
        return inBackground(() -> click(button(waitWindow(Dialog.class, buttonText), buttonText)));
    }

    /** Clicks a button on the event thread and waits until its action has run. */
    public static void click(final AbstractButton b) {
        edt(new Runnable() {
            public void run() {
                b.doClick(0);
            }
        });
    }

    /** Runs r on the event thread, outside a test on the event thread: waits for it. */
    public static void edt(Runnable r) {
        try {
            if (SwingUtilities.isEventDispatchThread())
                r.run();
            else
                SwingUtilities.invokeAndWait(r);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /** The button showing this text inside c. */
    public static AbstractButton button(Container c, String text) {
        AbstractButton b = find(c, AbstractButton.class, text);
        if (b == null)
            throw new AssertionError("no button " + text);
        return b;
    }

    /** The first component of this type inside c whose text (if given) equals text. */
    public static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k) && (text == null || (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()))))
                return type.cast(k);
            if (k instanceof Container) {
                T t = find((Container) k, type, text);
                if (t != null)
                    return t;
            }
        }
        return null;
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
    }
}
