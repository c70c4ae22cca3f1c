// Stand-in for the update service's preferences (com.melnodor.util.autoupdate). It only keeps the
// user's "check for updates at start-up" choice and whether network settings were confirmed, in
// ${user.home}/.melnodor/autoupdate.properties. It contacts no network.
package com.melnodor.util.autoupdate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class AutoupdaterPreferences {

    static final String AUTO_CHECK = "autocheck.at.startup";
    static final String NETWORK_CONFIGURED = "network.settings.configured";

    private static AutoupdaterPreferences instance;

    private final File file;
    private final Properties values = new Properties();
    private Properties programProperties = new Properties();

    private AutoupdaterPreferences() {
        file = new File(System.getProperty("user.home") + File.separator + ".melnodor"
                + File.separator + "autoupdate.properties");
        if (file.isFile()) {
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                values.load(in);
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ex) {
                        // ignored
                    }
                }
            }
        }
    }

    public static synchronized AutoupdaterPreferences getInstance() {
        if (instance == null) {
            instance = new AutoupdaterPreferences();
        }
        return instance;
    }

    /** The program's own properties (version etc.); kept, not used by the stand-in. */
    public void setProgramProperties(Properties p) {
        programProperties = (p == null) ? new Properties() : p;
    }

    public Properties getProgramProperties() {
        return programProperties;
    }

    /** True once the start-up choice has been made (set) at least once. */
    public boolean isAutoCheckConfigured() {
        return values.getProperty(AUTO_CHECK) != null;
    }

    /** True once the network settings dialog has been confirmed. */
    public boolean isNetworkSettingsConfigured() {
        return Boolean.valueOf(values.getProperty(NETWORK_CONFIGURED, "false")).booleanValue();
    }

    public void setNetworkSettingsConfigured(boolean b) {
        values.setProperty(NETWORK_CONFIGURED, String.valueOf(b));
    }

    public boolean autoCheckForUpdateAtStartup() {
        return Boolean.valueOf(values.getProperty(AUTO_CHECK, "false")).booleanValue();
    }

    public void setAutoCheckForUpdateAtStartup(boolean b) {
        values.setProperty(AUTO_CHECK, String.valueOf(b));
    }

    /** Writes the choices to the file. */
    public synchronized void saveProperties() {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            System.err.println("Cannot create " + dir);
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            values.store(out, "Update check settings");
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    // ignored
                }
            }
        }
    }
}
