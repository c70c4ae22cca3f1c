package com.melnodor.mm.main;

import static org.junit.Assert.*;

import com.melnodor.mm.Gui;
import com.melnodor.util.pref.IPreferences;

import java.awt.Window;
import java.io.File;
import java.util.Locale;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** J2: the Mac edition asks for the language first when none is stored, then for the licence. */
public class MainAppMACTest {

    @BeforeClass
    public static void freshUser() {
        Locale.setDefault(Locale.ENGLISH);
        new File(System.getProperty("user.home"), ".melnodor/MM/preferences.properties").delete();
    }

    @AfterClass
    public static void close() {
        Gui.edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    @Test
    public void languageFrameComesFirst() throws Exception {
        Thread t = new Thread(() -> MainAppMAC.main(new String[0]));
        t.setDaemon(true);
        t.start();
        LanguageFrame lf = Gui.waitWindow(LanguageFrame.class, null);
        for (Window w : Window.getWindows())
            assertTrue(w == lf || !w.isShowing());
        Gui.click(Gui.button(lf, "Deutsch"));
        Gui.click(Gui.button(lf, "OK"));
        Gui.waitWindow(JFrame.class, "Exit");
        assertEquals(3, IPreferences.getInstance().getLanguage());
    }
}
