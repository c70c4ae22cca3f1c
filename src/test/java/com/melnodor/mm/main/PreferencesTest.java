/*
 * Builds the full edition's main window once through OpenAnalysis, with ~/.melnodor wiped first,
 * and drives Analysis > Preferences and the Help menu. Each dialog is answered from a background
 * thread that is started before the menu click. That thread writes what it sees into an array, and
 * the test thread asserts on the array after joining. answer clicks only inside an option-pane
 * dialog, so the preferences' own OK is never pressed by it.
 */
package com.melnodor.mm.main;

import static org.junit.Assert.*;

import com.melnodor.mm.Gui;
import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.lib.Preference;
import com.melnodor.mm.report.OpenAnalysis;
import com.melnodor.util.autoupdate.AutoupdaterPreferences;
import com.melnodor.util.autoupdate.NetworkSettingsConfuguratorDlg;
import com.melnodor.util.preference.SerialNumberPnl;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * In a full edition (the Mac edition's four languages), behind its licence check:
 * the main window is built directly, as MainApp does once the check has passed.
 */
public class PreferencesTest {

    static MainFrame f;

    @BeforeClass
    public static void fullEdition() {
        f = OpenAnalysis.fullEditionFrame();
    }

    @AfterClass
    public static void tearDown() {
        Gui.closeAll();
    }

    /** Licence key, language and update settings; an invalid key is refused and not stored. */
    @Test
    public void preferencesRefuseAnInvalidKey() throws Exception {
        // Slots: the tab titles, the language radio group as "selected of all", whether No kept
        // the dialog open, and whether autocheck ended ticked with the network dialog answered.
        final String[] seen = new String[4];
        Thread user = Gui.inBackground(new Runnable() {
            public void run() {
                final JDialog d = Gui.waitWindow(JDialog.class, "Cancel");
                JTabbedPane tabs = Gui.find(d, JTabbedPane.class, null);
                seen[0] = tabs.getTitleAt(0) + "," + tabs.getTitleAt(1) + "," + tabs.getTitleAt(2);
                seen[1] = selectedOf(Gui.find((java.awt.Container) tabs.getComponentAt(1), JRadioButton.class, null).getParent());
                Gui.edt(new Runnable() {
                    public void run() {
                        Gui.find(Gui.find(d, SerialNumberPnl.class, null), JTextField.class, null).setText("1234-5678-9ABC");
                    }
                });
                // The No answerer is started before OK is clicked, so it is already polling when
                // the question appears.
                Thread no = answer("No");
                Gui.click(Gui.button(d, "OK"));
                join(no);
                // True only if the answerer clicked No and finished while the dialog is still
                // showing, which means the key was refused rather than the dialog closed.
                seen[2] = String.valueOf(!no.isAlive() && d.isShowing());

                // This thread expects ticking autocheck to bring up an option pane and then the
                // network settings dialog, and it answers both with OK.
                Thread network = Gui.inBackground(new Runnable() {
                    public void run() {
                        answer("OK");
                        Gui.click(Gui.button(Gui.waitWindow(NetworkSettingsConfuguratorDlg.class, null), "OK"));
                    }
                });
                JCheckBox autocheck = Gui.find(tabs, JCheckBox.class, null);
                Gui.click(autocheck);
                join(network);
                seen[3] = String.valueOf(autocheck.isSelected() && !network.isAlive());
                // The autocheck setting is asserted as set even after Cancel, so ticking stores it
                // without OK.
                Gui.click(Gui.button(d, "Cancel"));
            }
        });
        Gui.click(f.analysisPreferencesMenuItem);
        // If the thread is still running after five seconds, its unfilled slots stay null and fail
        // the assertions below.
        user.join(5000);
        assertEquals("License,Language,LiveUpdate", seen[0]);
        assertEquals("English of English,Français,Nederlands,Deutsch", seen[1]);
        assertEquals("refused, the dialog stays", "true", seen[2]);
        assertEquals("", Parameters.getTheInstance().getCipher());
        assertFalse(Preference.getTheInstance().isValid());
        assertEquals("true", seen[3]);
        assertTrue(AutoupdaterPreferences.getInstance().autoCheckForUpdateAtStartup());
    }

    /** With one language offered (the UK edition) there is no language to choose. */
    @Test
    public void noLanguageTabWithOneLanguage() throws Exception {
        // Offering only the first of four languages removes the Language tab. All four are
        // restored after the join, even if the join timed out, so later tests see four again.
        Preference.setAvailableLanguages(new boolean[] {true, false, false, false});
        final String[] tabs = new String[1];
        Thread user = Gui.inBackground(new Runnable() {
            public void run() {
                JDialog d = Gui.waitWindow(JDialog.class, "Cancel");
                JTabbedPane t = Gui.find(d, JTabbedPane.class, null);
                // Records, for example, "2 LiveUpdate" when only License and LiveUpdate remain.
                tabs[0] = t.getTabCount() + " " + t.getTitleAt(t.getTabCount() - 1);
                Gui.click(Gui.button(d, "Cancel"));
            }
        });
        Gui.click(f.analysisPreferencesMenuItem);
        user.join(5000);
        Preference.setAvailableLanguages(new boolean[] {true, true, true, true});
        assertEquals("2 LiveUpdate", tabs[0]);
    }

    /** Help > Register reaches the registration stand-in. */
    @Test
    public void registerReachesTheStandIn() throws Exception {
        assertEquals("The registration service cannot be reached. The program cannot be registered.",
                String.valueOf(Gui.messageShownBy(() -> Gui.click(f.helpRegisterMenuItem))));
    }

    /** Help > Live Update reaches the update stand-in. */
    @Test
    public void liveUpdateReachesTheStandIn() throws Exception {
        JMenuItem update = Gui.menuItem(f, "Help", "Live Update");
        assertEquals("The update service cannot be reached. No update can be looked for.",
                String.valueOf(Gui.messageShownBy(() -> Gui.click(update))));
    }

    /** The maintenance tools stay joined to their items, which maintenance mode alone would add. */
    @Test
    public void maintenanceToolsStayOff() {
        assertFalse(Parameters.getTheInstance().isMaintenanceMode());
        // Each tool keeps exactly one action listener but has no parent menu, so it is wired but
        // not added outside maintenance mode. The Monitor menu then holds three items.
        for (JMenuItem tool : new JMenuItem[] {f.analysisDebugDbmMenuItem, f.analysisParametersMenuItem, f.factorsOfTheEnvironmentMenuItem, f.priceAndPerformanceMenuItem}) {
            assertEquals(1, tool.getActionListeners().length);
            assertNull(tool.getParent());
        }
        assertEquals(3, f.monitorMenu.getItemCount());
    }

    static String selectedOf(java.awt.Container c) {
        String sel = null, all = "";
        for (Component k : c.getComponents()) {
            // The cast requires the group's container to hold only radio buttons; any other
            // component there throws ClassCastException.
            JRadioButton b = (JRadioButton) k;
            all += (all.length() > 0 ? "," : "") + b.getText();
            if (b.isSelected())
                sel = b.getText();
        }
        // Gives, for example, "English of English,Français,Nederlands,Deutsch". sel stays null,
        // printed as "null", when no button is selected.
        return sel + " of " + all;
    }

    /** Like Gui.answer, but only for a dialog of an option pane (the preferences have OK too). */
    static Thread answer(final String button) {
        return Gui.inBackground(new Runnable() {
            public void run() {
                // Polls every 100 ms. If no option pane appears within 20 seconds, the thread ends
                // without clicking.
                long end = System.currentTimeMillis() + 20000;
                while (System.currentTimeMillis() < end) {
                    for (Window w : Window.getWindows())
                        if (w instanceof JDialog && w.isShowing() && Gui.find((JDialog) w, JOptionPane.class, null) != null) {
                            Gui.click(Gui.button((JDialog) w, button));
                            return;
                        }
                    Gui.sleep(100);
                }
            }
        });
    }

    static void join(Thread t) {
        try {
            t.join(5000);
        } catch (InterruptedException ex) {
            // Rethrows the interrupt unchecked so join can be called inside Runnable bodies, which
            // cannot throw checked exceptions.
            throw new RuntimeException(ex);
        }
    }
}
