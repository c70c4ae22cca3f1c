package com.melnodor.mm;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Test support: finds windows and buttons the program shows, and answers modal dialogs from a
 * background thread the way a user would.
 */
public final class Gui {

    private Gui() {
    }

    /** Waits up to 20 s for a showing window whose class is type (and which holds text, if given). */
    public static <T extends Window> T waitWindow(Class<T> type, String text) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && (text == null || holdsText(w, text)))
                    return type.cast(w);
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
        Thread t = new Thread() {
            public void run() {
                Dialog d = waitWindow(Dialog.class, buttonText);
                click(button(d, buttonText));
            }
        };
        t.setDaemon(true);
        t.start();
        return t;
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

    private static boolean holdsText(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()))
                return true;
            if (k instanceof Container && holdsText((Container) k, text))
                return true;
        }
        return false;
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
    }
}
