package com.melnodor.mm.main;

import static org.junit.Assert.*;

import com.melnodor.mm.Gui;
import com.melnodor.mm.lib.Parameters;
import com.melnodor.util.pref.IPreferences;

import java.io.File;
import java.util.Date;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The demo edition from its main: nag, demo page, main window with start page and navigator. */
public class MainAppNetherlandDemoTest {

    @BeforeClass
    public static void freshUser() {
        new File(Gui.HOME, ".melnodor/MM/preferences.properties").delete();
    }

    @AfterClass
    public static void close() {
        Gui.closeAll();
    }

    /** Presses the nag's Start and answers the demo page; returns once the start has finished. */
    private static void pass(Runnable start) throws InterruptedException {
        Thread t = Gui.inBackground(start);
        JFrame nag = Gui.waitWindow(JFrame.class, "Start trial version");
        Gui.answer("OK");
        Gui.click(Gui.button(nag, "Start trial version"));
        t.join(60000);
        assertFalse("start still running", t.isAlive());
    }

    @Test
    public void demoStartsToMainWindowAndKeepsFirstRun() throws Exception {
        pass(() -> MainAppNetherlandDemo.main(new String[0]));
        MainFrame f = MainApp.getFrame();
        assertTrue(f.isShowing() && f.isEnabled() && f.pnlStart.isShowing());
        assertTrue("navigator=Y shows the navigator", f.navigator.isShowing());

        // FIRST_RUN is written by the first run and kept, as stored, by a later one.
        Date first = Parameters.getTheInstance().getAsDate(Parameters.FIRST_RUN_DATE_KEY);
        assertNotNull(first);
        IPreferences.getInstance("other");
        IPreferences.getInstance("MM");
        pass(() -> new MainApp());
        assertEquals(first, Parameters.getTheInstance().getAsDate(Parameters.FIRST_RUN_DATE_KEY));
    }
}
