// Stand-in for the macOS host API com.apple.eawt.Application (the application menu's About,
// Preferences and Quit). MainFrame creates it on every system; here every method does nothing and no
// event is ever sent.
package com.apple.eawt;

public class Application {

    public Application() {
    }

    public void setEnabledAboutMenu(boolean enable) {
    }

    public void setEnabledPreferencesMenu(boolean enable) {
    }

    public void addApplicationListener(ApplicationListener listener) {
    }

    public void removeApplicationListener(ApplicationListener listener) {
    }
}
