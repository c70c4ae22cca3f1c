package com.melnodor.util.pref;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.Properties;

/**
 * The program's settings, kept per product in ${user.home}/.melnodor/&lt;product&gt;/preferences.properties.
 * Every set writes the whole store back to that file at once, since many paths of the program end in
 * System.exit. The store only keeps what the program gives it: it makes up no value of its own.
 */
public class IPreferences {

    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH);
    public static final boolean IS_MAC = OS_NAME.startsWith("mac");
    public static final boolean IS_WINDOWS = OS_NAME.startsWith("windows");

    /** Display names of the languages, by index: 0 en, 1 fr, 2 nl, 3 de. */
    public static final String[] LANGUAGES = {"English", "Fran\u00e7ais", "Nederlands", "Deutsch"};

    private static final String DEFAULT_PRODUCT = "MM";
    static final String FILE_NAME = "preferences.properties";
    static final String PROGRAM_PROPERTIES = "program.properties";

    private static final String LANGUAGE_KEY = "language";
    private static final String CIPHER_KEY = "cipher";

    private static IPreferences instance;
    /** In memory only, never saved; RSAKey.createInstance sets it. */
    private static boolean demo = false;
    private static Properties programProperties;

    private String product;
    private File file;
    private Properties values = new Properties();

    private IPreferences(String product) {
        bind(product);
    }

    /** The store of product "MM", unless getInstance(String) bound another product. */
    public static synchronized IPreferences getInstance() {
        if (instance == null) {
            instance = new IPreferences(DEFAULT_PRODUCT);
        }
        return instance;
    }

    /**
     * Binds the store to the given product's settings (references obtained before follow) and
     * returns it.
     */
    public static synchronized IPreferences getInstance(String product) {
        if (instance == null) {
            instance = new IPreferences(product);
        } else {
            instance.bind(product);
        }
        return instance;
    }

    /** Loads the product's settings, unless they are the ones bound already. */
    private synchronized void bind(String newProduct) {
        if (newProduct.equals(product)) return;
        product = newProduct;
        file = new File(System.getProperty("user.home") + File.separator + ".melnodor" + File.separator
                + product + File.separator + FILE_NAME);
        values = new Properties();
        if (file.isFile()) {
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                values.load(in);
            } catch (IOException ex) {
                System.err.println("Cannot read the preferences " + file + ": " + ex);
            } finally {
                close(in);
            }
        }
    }

    // --- strings ---

    public synchronized String getString(String key) throws ValueNotSetException {
        String v = values.getProperty(key);
        if (v == null) throw new ValueNotSetException(key);
        return v;
    }

    public synchronized String getString(String key, String def) {
        return values.getProperty(key, def);
    }

    public synchronized void setString(String key, String value) {
        if (value == null) values.remove(key);
        else values.setProperty(key, value);
        save();
    }

    // --- numbers: a value that was never set gives the default; a stored value that is not a number
    // throws NumberFormatException (it is never replaced by the default) ---

    public synchronized int getInt(String key, int def) {
        String v = values.getProperty(key);
        return v == null ? def : Integer.parseInt(v.trim());
    }

    public void setInt(String key, int value) {
        setString(key, Integer.toString(value));
    }

    public synchronized long getLong(String key) throws ValueNotSetException {
        return Long.parseLong(getString(key).trim());
    }

    public synchronized long getLong(String key, long def) {
        String v = values.getProperty(key);
        return v == null ? def : Long.parseLong(v.trim());
    }

    public void setLong(String key, long value) {
        setString(key, Long.toString(value));
    }

    // --- language and licence key ---

    /** The index into LANGUAGES; throws when no (valid) language was stored. */
    public synchronized int getLanguage() throws ValueNotSetException {
        String v = getString(LANGUAGE_KEY);
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException ex) {
            throw new ValueNotSetException(LANGUAGE_KEY);
        }
    }

    public void setLanguage(int language) {
        setInt(LANGUAGE_KEY, language);
    }

    public String getCipher() throws ValueNotSetException {
        return getString(CIPHER_KEY);
    }

    public String getCipher(String def) {
        return getString(CIPHER_KEY, def);
    }

    public void setCipher(String cipher) {
        setString(CIPHER_KEY, cipher);
    }

    // --- demo flag (not saved) ---

    public boolean isDemo() {
        return demo;
    }

    public void setIsDemo(boolean isDemo) {
        demo = isDemo;
    }

    // --- program properties shipped with the program ---

    /** The properties resource program.properties beside this class (product.version.major, ...). */
    public synchronized Properties getProgramProperties() {
        if (programProperties == null) {
            Properties p = new Properties();
            InputStream in = IPreferences.class.getResourceAsStream(PROGRAM_PROPERTIES);
            if (in == null) {
                System.err.println("Program properties not found: " + PROGRAM_PROPERTIES);
            } else {
                try {
                    p.load(in);
                } catch (IOException ex) {
                    ex.printStackTrace();
                } finally {
                    close(in);
                }
            }
            programProperties = p;
        }
        return programProperties;
    }

    // --- window bounds, stored per component class ---

    public synchronized Dimension getWindowSize(Component c) throws ValueNotSetException {
        String k = windowKey(c);
        return new Dimension(getStoredInt(k + "width"), getStoredInt(k + "height"));
    }

    public synchronized Point getWindowLocation(Component c) throws ValueNotSetException {
        String k = windowKey(c);
        return new Point(getStoredInt(k + "x"), getStoredInt(k + "y"));
    }

    /** Stores the component's location (the name is spelled as its caller spells it). */
    public synchronized void setWindowLocaton(Component c) {
        String k = windowKey(c);
        Point p = c.getLocation();
        values.setProperty(k + "x", Integer.toString(p.x));
        values.setProperty(k + "y", Integer.toString(p.y));
        save();
    }

    public synchronized void setWindowSize(Component c) {
        String k = windowKey(c);
        Dimension d = c.getSize();
        values.setProperty(k + "width", Integer.toString(d.width));
        values.setProperty(k + "height", Integer.toString(d.height));
        save();
    }

    private static String windowKey(Component c) {
        return "window." + c.getClass().getName() + ".";
    }

    private int getStoredInt(String key) throws ValueNotSetException {
        try {
            return Integer.parseInt(getString(key).trim());
        } catch (NumberFormatException ex) {
            throw new ValueNotSetException(key);
        }
    }

    // --- writing ---

    /** Writes the store through to its file (a temporary file moved over the old one). */
    private void save() {
        File dir = file.getParentFile();
        OutputStream out = null;
        File tmp = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            tmp = File.createTempFile("prefs", ".tmp", dir);
            out = new FileOutputStream(tmp);
            values.store(out, "Melnodor preferences");
            out.close();
            out = null;
            try {
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException atomicFailed) {
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            tmp = null;
        } catch (IOException ex) {
            System.err.println("Cannot write the preferences " + file + ": " + ex);
        } finally {
            close(out);
            if (tmp != null) tmp.delete();
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
