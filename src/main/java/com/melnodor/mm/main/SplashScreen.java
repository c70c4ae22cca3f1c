package com.melnodor.mm.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.net.URL;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import com.melnodor.mm.lib.DialogTools;

/**
 * Start-up splash: the program's logo (the About box picture, in the language of the default
 * Locale) in an undecorated window at the centre of the screen. run() is called directly by the
 * main frame while it is being built, so it shows the logo on the calling thread for a short while
 * and then disposes of the window.
 */
public class SplashScreen implements Runnable {

    /** How long the logo stays up, in milliseconds. */
    static final long SHOW_MILLIS = 1500;

    public SplashScreen() {
    }

    public void run() {
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        ImageIcon logo = loadLogo();
        if (logo == null) {
            return; // nothing to show
        }
        JWindow w = null;
        try {
            w = new JWindow();
            JLabel l = new JLabel(logo);
            l.setOpaque(true);
            l.setBackground(Color.white);
            l.setBorder(BorderFactory.createLineBorder(Color.gray));
            w.getContentPane().add(l, BorderLayout.CENTER);
            w.pack();
            DialogTools.centerDialog(w);
            w.setVisible(true);
            if (SwingUtilities.isEventDispatchThread()) {
                // the event thread cannot paint while it sleeps here: paint once now
                l.paintImmediately(0, 0, l.getWidth(), l.getHeight());
            }
            Thread.sleep(SHOW_MILLIS);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            if (w != null) {
                w.dispose();
            }
        }
    }

    /** The About box picture for the default language, else the default one; null when missing. */
    private static ImageIcon loadLogo() {
        String lang = Locale.getDefault().getLanguage();
        URL u = null;
        if ("fr".equals(lang)) {
            u = SplashScreen.class.getResource("/icons/about_fr.png");
        } else if ("de".equals(lang)) {
            u = SplashScreen.class.getResource("/icons/about_de.png");
        }
        if (u == null) {
            u = SplashScreen.class.getResource("/icons/about.png");
        }
        if (u == null) {
            return null;
        }
        ImageIcon icon = new ImageIcon(u);
        return icon.getIconWidth() > 0 ? icon : null;
    }
}
