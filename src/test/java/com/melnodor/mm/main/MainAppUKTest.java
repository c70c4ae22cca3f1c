package com.melnodor.mm.main;

import static org.junit.Assert.*;

import com.melnodor.mm.Gui;
import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.lib.Preference;
import com.melnodor.mm.lib.PreferenceDialog;
import com.melnodor.util.preference.SerialNumberPnl;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The full edition from its main stops at the licence dialog; a made-up key is refused. */
public class MainAppUKTest {

    static final String MADE_UP = "ABCDE-FGHIJ-KLMNO-PQRST";

    @BeforeClass
    public static void freshUser() {
        Gui.englishWithoutStoredPreferences();
    }

    @AfterClass
    public static void close() {
        System.setSecurityManager(null);
        Gui.closeAll();
    }

    @Test
    public void madeUpKeyIsRefused() {
        Gui.inBackground(() -> MainAppUK.main(new String[0]));
        JFrame dlg = Gui.waitWindow(JFrame.class, "Exit");
        PreferenceDialog pd = Gui.find(dlg, PreferenceDialog.class, null);
        JTextField key = Gui.find(Gui.find(dlg, SerialNumberPnl.class, null), JTextField.class, null);
        Gui.edt(() -> key.setText(MADE_UP));

        // No: the dialog stays open and nothing is stored.
        Gui.answer("No");
        Gui.click(Gui.button(dlg, "OK"));
        assertTrue(dlg.isShowing() && !pd.bExit);
        assertEquals("", Parameters.getTheInstance().getCipher());

        // Yes: the refused key is stored and the program exits; it is still not valid.
        Gui.refuseExit();
        Gui.answer("Yes");
        try {
            Gui.click(Gui.button(dlg, "OK"));
            fail("no exit");
        } catch (RuntimeException ex) {
            assertTrue(ex.getCause().getCause() instanceof SecurityException);
        }
        assertEquals(MADE_UP, Parameters.getTheInstance().getCipher());
        assertFalse(Preference.getTheInstance().isValid());
        assertNull("no main window", MainApp.getFrame());
    }
}
