package com.melnodor.mm.main;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.melnodor.demo.NagScreen;
import com.melnodor.mm.Gui;
import com.melnodor.util.pref.IPreferences;
import com.melnodor.util.runtime.RuntimeOS;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.help.JHelp;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Help sets, About, vendor online and visual tutorials, in the running demo edition. */
public class HelpAndAboutTest {

    static final File TUTORIALS = new File("demo/en");
    static MainFrame f;

    @BeforeClass
    public static void startDemo() throws Exception {
        Gui.delete(new File(Gui.HOME, ".melnodor"));
        // two of the seven tutorial files exist before the main window is built
        TUTORIALS.mkdirs();
        new File(TUTORIALS, "MM-overview.exe").createNewFile();
        new File(TUTORIALS, "MM_enduser1.exe").createNewFile();
        f = Gui.startDemo();
    }

    @AfterClass
    public static void tearDown() {
        Gui.delete(new File("demo"));
        Gui.closeAll();
    }

    /** F1, Introduction, Business processes and Glossary each open their own help set. */
    @Test
    public void helpItemsOpenTheirHelpSets() {
        Gui.edt(new Runnable() {
            public void run() {
                Component c = f.getContentPane();
                c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED));
            }
        });
        Gui.click(f.helpIntroMenuItem);
        Gui.click(f.helpBpsMenuItem);
        Gui.click(f.helpGlossaryMenuItem);
        assertEquals("[Bps.hs, Glossary.hs, Intro_to_MM.hs, MM_Help.hs]", shownHelpSets(4).toString());
    }

    /** The help sets shown, once there are count of them (5 s at most). */
    static List<String> shownHelpSets(int count) {
        List<String> sets = new ArrayList<String>();
        for (int i = 0; i < 50 && sets.size() < count; i++) {
            Gui.sleep(100);
            sets = shownHelpSets();
        }
        return sets;
    }

    static List<String> shownHelpSets() {
        List<String> sets = new ArrayList<String>();
        for (Window w : Window.getWindows()) {
            JHelp h = w.isShowing() && w instanceof JFrame ? Gui.find((JFrame) w, JHelp.class, null) : null;
            if (h != null) {
                String u = h.getModel().getHelpSet().getHelpSetURL().getPath();
                assertTrue(u, u.contains("/resources/en/"));
                sets.add(u.substring(u.lastIndexOf('/') + 1));
            }
        }
        java.util.Collections.sort(sets);
        return sets;
    }

    /** About shows major.minor of the program properties and, in the demo, the trial days left. */
    @Test
    public void aboutShowsVersionAndDaysLeft() throws Exception {
        final String[] seen = new String[2];
        Thread t = new Thread() {
            public void run() {
                AboutBox box = Gui.waitWindow(AboutBox.class, null);
                seen[0] = box.verNumLabel.getText();
                JLabel days = (JLabel) box.infoPanel.getComponent(box.infoPanel.getComponentCount() - 1);
                seen[1] = days.getText();
                Gui.click(box.okButton);
            }
        };
        t.start();
        Gui.click(f.helpAboutMenuItem);
        t.join(5000);
        java.util.Properties p = IPreferences.getInstance().getProgramProperties();
        assertEquals(p.getProperty("product.version.major") + "." + p.getProperty("product.version.minor"), seen[0]);
        assertEquals("You have " + NagScreen.getRemainingTrialDays() + " day(s) left to evaluate the program.", seen[1]);
        assertTrue(seen[1].contains(" 20 ")); // a fresh 21-day trial, counted in whole days
    }

    /**
     * The tutorials menu lists only the tutorials whose files exist, Overview first; one whose
     * file has gone since says so. Vendor online hands the vendor address to RuntimeOS.runURL,
     * whose launch is stopped and recorded here.
     */
    @Test
    public void vendorOnlineAndTutorials() throws Exception {
        JMenu tutorials = (JMenu) Gui.menuItem(f, "Help", "Visual Tutorials");
        assertEquals(2, tutorials.getItemCount());
        assertEquals("Overview", tutorials.getItem(0).getText());
        assertEquals("Analysis Wizard", tutorials.getItem(1).getText());

        Field instance = RuntimeOS.class.getDeclaredField("instance");
        instance.setAccessible(true);
        RuntimeOS runtime = RuntimeOS.getInstance(), browser = spy(runtime);
        doNothing().when(browser).runURL(anyString());
        instance.set(null, browser);
        try {
            Gui.click(Gui.menuItem(f, "Help", "vendor online"));
        } finally {
            instance.set(null, runtime);
        }
        verify(browser).runURL("http://www.vendor.example");

        assertTrue(new File(TUTORIALS, "MM-overview.exe").delete());
        assertEquals("file not found " + new File(TUTORIALS, "MM-overview.exe").getAbsolutePath(),
            String.valueOf(Gui.messageShownBy(() -> Gui.click(tutorials.getItem(0)))));
    }
}
