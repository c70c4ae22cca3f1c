// Stand-in for the update service's start-up check (com.melnodor.util.autoupdate.main). There is no
// update service: the check is finished as soon as it is made, finds no update and never starts the
// registration.
package com.melnodor.util.autoupdate.main;

import javax.swing.JFrame;

public class CheckForUpdateFrame {

    private boolean checkFinished = false;

    private CheckForUpdateFrame() {
    }

    /** Makes the check: it ends at once and finds no update. */
    public static CheckForUpdateFrame checkForUpdate(JFrame frame) {
        CheckForUpdateFrame f = new CheckForUpdateFrame();
        f.checkFinished = true;
        return f;
    }

    public boolean isCheckFinished() {
        return checkFinished;
    }

    /** No update was found, so nothing starts the registration. */
    public boolean isWillStartRegistrator() {
        return false;
    }

    public boolean isUpdateFound() {
        return false;
    }
}
