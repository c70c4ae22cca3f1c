/*
 * Tests the trial rules of NagScreen through the stored preferences and the real windows. The
 * preference files are deleted once before all tests, so NagScreen starts as a new user. The
 * static NagScreen.period and the preference store are shared by all tests. Each later test writes
 * its own start time with writeTime, but the first test expects a new 21-day trial, which holds
 * only while no other test has written a time before it.
 */
package com.melnodor.demo;

import static org.junit.Assert.*;

import com.melnodor.mm.Gui;
import com.melnodor.util.pref.IPreferences;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JTextPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The trial rules of the nag screen, kept in the preferences. */
public class NagScreenTest {

    @BeforeClass
    public static void freshUser() {
        new File(Gui.HOME, ".melnodor/MM/preferences.properties").delete();
        new File(Gui.HOME, ".melnodor/DEMO NAG/preferences.properties").delete();
    }

    @AfterClass
    public static void close() {
        Gui.closeAll();
    }

    /** NagScreen's own main: a new 21-day trial shows 20 whole days; a fresh read of the store gives the same. */
    @Test
    public void mainShowsTrialDaysKeptInPreferences() throws Exception {
        // main blocks until its window is closed, so it runs on another thread while this one
        // finds and clicks the button.
        Thread t = Gui.inBackground(() -> NagScreen.main(new String[0]));
        JFrame nag = Gui.waitWindow(JFrame.class, "Start trial version");
        // Runs of whitespace are folded into one space so the phrase matches however the text pane
        // breaks its lines.
        assertTrue(Gui.find(nag, JTextPane.class, null).getText().replaceAll("\\s+", " ").contains("You have 20 days left"));
        long exp = IPreferences.getInstance().getLong(NagScreen.EXPIRATION_DATE);
        Gui.click(Gui.button(nag, "Start trial version"));
        t.join(10000);
        assertFalse(t.isAlive());

        IPreferences.getInstance("other");
        IPreferences.getInstance("DEMO NAG");
        assertEquals(20, NagScreen.getRemainingTrialDays());
        assertEquals(exp, IPreferences.getInstance().getLong(NagScreen.EXPIRATION_DATE));
    }

    /** A tampered or past expiry gives -1 and stores the expired marker; the nag then disables Start. */
    @Test
    public void tamperedOrPastExpiryExpiresForGood() throws Exception {
        IPreferences p = IPreferences.getInstance();
        // The period is static and shared, so each test sets it before writeTime.
        NagScreen.period = NagScreen.PERIOD_FIRST;
        NagScreen.writeTime(System.currentTimeMillis());
        long exp = p.getLong(NagScreen.EXPIRATION_DATE);
        p.setLong(NagScreen.EXPIRATION_DATE, exp + NagScreen.DAY);
        assertEquals(-1, NagScreen.getRemainingTrialDays());
        assertEquals(1, p.getLong(NagScreen.EXPIRATION_DATE));
        // The second call shows the stored marker alone keeps the trial expired.
        assertEquals(-1, NagScreen.getRemainingTrialDays());

        // A start 22 days back lies past the whole 21-day trial.
        NagScreen.writeTime(System.currentTimeMillis() - 22 * NagScreen.DAY);
        assertEquals(-1, NagScreen.getRemainingTrialDays());

        // The flag starts true, so the final check proves showNag returned false.
        final boolean[] started = {true};
        Thread t = Gui.inBackground(() -> started[0] = NagScreen.showNag(null, "Test"));
        JFrame nag = Gui.waitWindow(JFrame.class, "Quit");
        assertFalse(Gui.button(nag, "Start trial version").isEnabled());
        Gui.click(Gui.button(nag, "Quit"));
        t.join(10000);
        assertFalse(started[0]);
    }

    /** The demo is limited from 15 days left on, not at 16. */
    @Test
    public void limitedAtFifteenDaysOrFewer() {
        NagScreen.period = NagScreen.PERIOD_FIRST;
        // A new trial shows 20 days and each elapsed day takes one: 5 days give 15, the first
        // limited count, and 4 days give 16.
        NagScreen.writeTime(System.currentTimeMillis() - 5 * NagScreen.DAY);
        assertEquals(15, NagScreen.getRemainingTrialDays());
        assertTrue(NagScreen.isLimitedDemo());
        NagScreen.writeTime(System.currentTimeMillis() - 4 * NagScreen.DAY);
        assertEquals(16, NagScreen.getRemainingTrialDays());
        assertFalse(NagScreen.isLimitedDemo());
    }
}
