/*
 * Starts the Mac edition's main on a background thread, with English and no stored preferences.
 * The language frame must then be the only window showing. Choosing Deutsch and OK must lead on to
 * the licence frame, which has an Exit button, and the chosen language must be stored.
 */
package com.melnodor.mm.main;

import static org.junit.Assert.*;

import com.melnodor.mm.Gui;
import com.melnodor.util.pref.IPreferences;

import java.awt.Window;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Mac edition asks for the language first when none is stored, then for the licence. */
public class MainAppMACTest {

    @BeforeClass
    public static void freshUser() {
        Gui.englishWithoutStoredPreferences();
    }

    @AfterClass
    public static void close() {
        Gui.closeAll();
    }

    @Test
    public void languageFrameComesFirst() throws Exception {
        Gui.inBackground(() -> MainAppMAC.main(new String[0]));
        LanguageFrame lf = Gui.waitWindow(LanguageFrame.class, null);
        // Any other window, including one left over from setup, must be hidden while the language
        // is being asked.
        for (Window w : Window.getWindows())
            assertTrue(w == lf || !w.isShowing());
        Gui.click(Gui.button(lf, "Deutsch"));
        Gui.click(Gui.button(lf, "OK"));
        Gui.waitWindow(JFrame.class, "Exit");
        assertEquals(3, IPreferences.getInstance().getLanguage());
    }
}
