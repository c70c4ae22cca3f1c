package com.melnodor.util.runtime;

import com.melnodor.util.pref.IPreferences;
import com.melnodor.util.pref.SerialPreferences;

import java.awt.Desktop;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Hands addresses and files to the system: the default browser, the application associated with a
 * file, the mail program. Uses java.awt.Desktop where the system supports the action, else the
 * system's opener (open on a Mac, the shell on Windows, xdg-open elsewhere).
 */
public class RuntimeOS {

    /** The vendor's address, as the trial message names it. */
    private static final String VENDOR_URL = "http://www.vendor.example";

    private static RuntimeOS instance;

    private SerialPreferences serialPrefs;

    private RuntimeOS() {
    }

    public static synchronized RuntimeOS getInstance() {
        if (instance == null) {
            instance = new RuntimeOS();
        }
        return instance;
    }

    /** Opens the address in the default browser. */
    public void runURL(String url) throws IOException {
        if (url == null || url.trim().length() == 0) {
            throw new IOException("No address given");
        }
        url = url.trim();
        if (desktopSupports(Desktop.Action.BROWSE)) {
            Desktop.getDesktop().browse(toURI(url));
        } else {
            systemOpen(url);
        }
    }

    /** Opens the file with the application the system associates with it. */
    public void openFile(File file) throws IOException {
        if (file == null || !file.exists()) {
            throw new IOException("File not found: " + file);
        }
        if (desktopSupports(Desktop.Action.OPEN)) {
            Desktop.getDesktop().open(file);
        } else {
            systemOpen(file.getAbsolutePath());
        }
    }

    /**
     * Opens the vendor's online site in the default browser. Its one topic, "general", is the site's
     * start page, so the vendor address itself is opened.
     */
    public void openMelnodorOnline(String topic) throws IOException {
        runURL(VENDOR_URL);
    }

    /** Opens a new mail to the address in the mail program. */
    public void mailTo(String address) {
        try {
            String uri = address.startsWith("mailto:") ? address : "mailto:" + address;
            if (desktopSupports(Desktop.Action.MAIL)) {
                Desktop.getDesktop().mail(toURI(uri));
            } else {
                systemOpen(uri);
            }
        } catch (IOException ex) {
            System.err.println("Cannot open the mail program for " + address + ": " + ex.getMessage());
        }
    }

    /** Keeps the licence data the program hands over (spelled as its caller spells it). */
    public void setSerailPrefs(SerialPreferences prefs) {
        this.serialPrefs = prefs;
    }

    private static boolean desktopSupports(Desktop.Action action) {
        try {
            return !GraphicsEnvironment.isHeadless() && Desktop.isDesktopSupported()
                    && Desktop.getDesktop().isSupported(action);
        } catch (RuntimeException ex) {
            return false;
        }
    }

    private static URI toURI(String s) throws IOException {
        try {
            return new URI(s);
        } catch (URISyntaxException ex) {
            throw new IOException("Not a valid address: " + s, ex);
        }
    }

    private static void systemOpen(String target) throws IOException {
        String[] cmd;
        if (IPreferences.IS_MAC) {
            cmd = new String[] {"open", target};
        } else if (IPreferences.IS_WINDOWS) {
            cmd = new String[] {"rundll32", "url.dll,FileProtocolHandler", target};
        } else {
            cmd = new String[] {"xdg-open", target};
        }
        new ProcessBuilder(cmd).inheritIO().start();
    }
}
