/*
 * Starts a fresh full-edition main window over an emptied analyses folder, then drives the recent
 * list only through saves, a menu click and a menu rebuild. Each check reads the list back from
 * the visible Analysis menu items, so the assertions cover both what is stored and what is shown.
 */
package com.melnodor.mm.lib;

import static org.junit.Assert.*;

import com.melnodor.mm.Gui;
import com.melnodor.mm.database.DBm;
import com.melnodor.mm.main.MainFrame;
import com.melnodor.mm.report.OpenAnalysis;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The recent-analyses list of MelnodorPreferences as its callers keep it (DBm's save and open) and
 * MainFrame's Analysis menu shows it, in a full edition behind its licence check.
 */
public class RecentAnalysesTest {

    static final File DIR = new File(Gui.HOME, "analyses");
    static MainFrame f;

    @BeforeClass
    public static void fullEdition() throws Exception {
        // Wiping before recreating leaves the folder empty, so the list can only hold names saved
        // by this test.
        Gui.delete(DIR);
        DIR.mkdirs();
        f = OpenAnalysis.fullEditionFrame();
        OpenAnalysis.setMainAppFrame(f);
    }

    @AfterClass
    public static void tearDown() {
        Gui.closeAll();
        Gui.delete(DIR);
    }

    @Test
    public void lastFourNewestFirst() throws Exception {
        Gui.edt(new Runnable() {
            public void run() {
                try {
                    f.newAnalysis();
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
                // Five saves against a list of four: a1 is pushed out, and a5, the last saved,
                // comes first.
                for (int i = 1; i <= 5; i++)
                    assertTrue(DBm.getDataModule().save(new File(DIR, "a" + i + ".MMA")));
            }
        });
        assertEquals("[1. a5.MMA, 2. a4.MMA, 3. a3.MMA, 4. a2.MMA]", recent().toString());

        // Reopening a3 moves it from third to first; the others keep their order behind it.
        Gui.click(Gui.menuItem(f, "Analysis", "3. a3.MMA")); // reopened: first again
        assertEquals("[1. a3.MMA, 2. a5.MMA, 3. a4.MMA, 4. a2.MMA]", recent().toString());

        assertTrue(new File(DIR, "a4.MMA").delete()); // a vanished file drops out
        Gui.edt(new Runnable() {
            public void run() {
                // The menu is rebuilt here so the deleted a4 is dropped and the rest close up.
                f.initLast4AnalisesMenu();
            }
        });
        assertEquals("[1. a3.MMA, 2. a5.MMA, 3. a2.MMA]", recent().toString());
    }

    /** The visible numbered items of the Analysis menu. */
    static List<String> recent() {
        List<String> l = new ArrayList<String>();
        // Menu 0 stands for Analysis; the pattern keeps single-digit entries like "1. a5.MMA" and
        // skips hidden slots.
        for (Component c : f.getJMenuBar().getMenu(0).getMenuComponents())
            if (c instanceof JMenuItem && c.isVisible() && ((JMenuItem) c).getText().matches("\\d\\. .*"))
                l.add(((JMenuItem) c).getText());
        return l;
    }
}
