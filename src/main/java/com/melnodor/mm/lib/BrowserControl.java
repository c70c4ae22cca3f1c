package com.melnodor.mm.lib;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

/**
 * Opens an address in the user's web browser.
 */
public class BrowserControl {

    private BrowserControl() {
    }

    /**
     * Opens url in the default browser: through java.awt.Desktop where it can browse, otherwise
     * with the platform's opener (open on macOS, rundll32 on Windows, xdg-open elsewhere). A failure
     * is printed; nothing is thrown.
     */
    public static void displayURL(String url) {
        if (url == null || url.trim().length() == 0) {
            return;
        }
        url = url.trim();
        try {
            if (Desktop.isDesktopSupported()
                    && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
                return;
            }
        } catch (Exception ex) {
            // fall through to the platform's opener
            ex.printStackTrace();
        }
        String os = System.getProperty("os.name", "").toLowerCase();
        String[] cmd;
        if (os.startsWith("mac")) {
            cmd = new String[] {"open", url};
        } else if (os.startsWith("windows")) {
            cmd = new String[] {"rundll32", "url.dll,FileProtocolHandler", url};
        } else {
            cmd = new String[] {"xdg-open", url};
        }
        try {
            Runtime.getRuntime().exec(cmd);
        } catch (IOException ex) {
            System.err.println("Could not open " + url + " in a browser: " + ex);
        }
    }
}
