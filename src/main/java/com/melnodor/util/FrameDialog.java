package com.melnodor.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.text.JTextComponent;

/**
 * A window with a content area and a row of two buttons, whose getOption shows it and waits for the
 * answer. Without an owner the window is a JFrame (it then has a task bar entry of its own), else a
 * modal JDialog.
 */
public class FrameDialog {

    /** getOption's answer for the first button. */
    private static final int OPTION_OK = 1;
    /** getOption's answer for the second button or a closed window. */
    private static final int OPTION_CANCEL = 0;

    static final int MAX_CONTENT_WIDTH = 600;

    private final Window window;
    private final Container contentPane;
    private final JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final Frame owner;
    private Component content;

    private final Object lock = new Object();
    private boolean done;
    private int option = OPTION_CANCEL;
    private SecondaryLoop loop;

    public FrameDialog(Frame owner, String title, Component content, Image icon) {
        this.owner = owner;
        if (owner == null) {
            JFrame f = new JFrame(title);
            f.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            contentPane = f.getContentPane();
            window = f;
        } else {
            JDialog d = new JDialog(owner, title, true);
            d.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            contentPane = d.getContentPane();
            window = d;
        }
        if (icon != null) window.setIconImage(icon);

        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                finish(OPTION_OK);
            }
        });
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                finish(OPTION_CANCEL);
            }
        });
        buttonsPanel.add(ok);
        buttonsPanel.add(cancel);
        buttonsPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        window.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                finish(OPTION_CANCEL);
            }

            public void windowClosed(WindowEvent e) {
                finish(OPTION_CANCEL);
            }
        });

        contentPane.setLayout(new BorderLayout());
        contentPane.add(buttonsPanel, BorderLayout.SOUTH);
        if (content != null) setContent(content);
    }

    /** The JFrame (no owner) or JDialog. */
    public Window getWindow() {
        return window;
    }

    /** Component 0 is the OK button (answer 1), component 1 the Cancel button. */
    public JPanel getButtonsPanel() {
        return buttonsPanel;
    }

    public void setContent(JComponent c) {
        setContent((Component) c);
    }

    private void setContent(Component c) {
        if (content != null) contentPane.remove(content);
        content = c;
        if (c != null) contentPane.add(c, BorderLayout.CENTER);
        contentPane.validate();
    }

    /**
     * Shows the window and waits until a button is pressed or the window is closed; then hides it.
     *
     * @return 1 for the first button, 0 for the second or a closed window
     */
    public int getOption() {
        synchronized (lock) {
            done = false;
            option = OPTION_CANCEL;
        }
        if (EventQueue.isDispatchThread()) {
            loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
            show(); // a modal dialog returns only once answered
            if (!isDone()) loop.enter();
            loop = null;
        } else {
            try {
                EventQueue.invokeAndWait(new Runnable() {
                    public void run() {
                        layoutWindow();
                    }
                });
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException ex) {
                throw new IllegalStateException(ex.getCause());
            }
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    window.setVisible(true);
                }
            });
            synchronized (lock) {
                while (!done) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }
        synchronized (lock) {
            return option;
        }
    }

    private void show() {
        layoutWindow();
        window.setVisible(true);
    }

    /** Packs the window, wrapping a wide text content at MAX_CONTENT_WIDTH, and centres it. */
    private void layoutWindow() {
        if (content instanceof JTextComponent && content.getPreferredSize().width > MAX_CONTENT_WIDTH) {
            content.setSize(MAX_CONTENT_WIDTH, Short.MAX_VALUE);
            Dimension d = content.getPreferredSize();
            ((JComponent) content).setPreferredSize(new Dimension(MAX_CONTENT_WIDTH, d.height));
        }
        window.pack();
        window.setLocationRelativeTo(owner);
    }

    private boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }

    private void finish(int answer) {
        synchronized (lock) {
            if (done) return;
            done = true;
            option = answer;
            lock.notifyAll();
        }
        window.setVisible(false);
        window.dispose();
        if (loop != null) loop.exit();
    }
}
