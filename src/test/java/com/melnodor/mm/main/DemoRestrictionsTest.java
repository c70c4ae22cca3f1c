package com.melnodor.mm.main;

import static org.junit.Assert.*;

import com.melnodor.mm.Gui;
import com.melnodor.mm.browser.BrowserPanel;
import com.melnodor.util.pref.IPreferences;

import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The running demo edition with 10 trial days left, on the bundled demo analysis. */
public class DemoRestrictionsTest {

    static final long DAY = 24L * 60 * 60 * 1000;
    static MainFrame f;

    @BeforeClass
    public static void startDemo() {
        Gui.delete(new File(Gui.HOME, ".melnodor"));
        // the trial's stored expiry ("Number2") and its check value ("Number1"), as NagScreen keeps them
        long expiry = System.currentTimeMillis() + 10 * DAY + DAY / 2;
        IPreferences.getInstance().setLong("Number2", expiry);
        IPreferences.getInstance().setInt("Number1", Long.valueOf(expiry - 56463).hashCode());
        f = Gui.startDemo();
        Gui.click(Gui.button(f.navigator, "Close"));
        Gui.click(f.menuDemoOpen);
    }

    @AfterClass
    public static void tearDown() {
        Gui.closeAll();
    }

    /** A restricted chart shows the demo text and the notice; an open one shows neither. */
    @Test
    public void restrictedPagesShowTheDemoText() throws Exception {
        Gui.click(f.monitorChartsMenuItem);
        final TocTree tree = Gui.find(f.navigationController.getCurrentToc(), TocTree.class, null);
        String demoText = "This chart is not available in the demo version.";

        assertTrue(noticeFor(new Runnable() {
            public void run() {
                tree.setSelectionRow(2); // Industry attractiveness, p2
            }
        }));
        assertEquals(NavigationController.URL_PREFIX_CHARTS + "p2", f.navigationController.getCurrentContent().getPageURL());
        assertTrue(content().contains(demoText));

        assertFalse(noticeFor(new Runnable() {
            public void run() {
                tree.setSelectionRow(1); // Factors of the environment, p1
            }
        }));
        assertEquals(NavigationController.URL_PREFIX_CHARTS + "p1", f.navigationController.getCurrentContent().getPageURL());
        assertFalse(content().contains(demoText));
    }

    /** Print and export of the report show the demo notice instead. */
    @Test
    public void printAndExportShowTheNotice() throws Exception {
        for (final AbstractButton item : new AbstractButton[] {f.reportPrintMenuItem, f.reportExportMenuItemPDF, f.reportExportMenuItemRTF})
            assertTrue(item.getText(), noticeFor(new Runnable() {
                public void run() {
                    item.doClick(0);
                }
            }));
    }

    /** Runs the action on the event thread; true when it showed the demo notice (then cancelled). */
    static boolean noticeFor(Runnable action) throws InterruptedException {
        final boolean[] shown = new boolean[1];
        Thread t = Gui.inBackground(() -> {
            JDialog d = Gui.waitWindow(JDialog.class, "Buy now");
            shown[0] = d.getTitle().equals("Marketing Manager - demo restrictions");
            Gui.click(Gui.button(d, "Cancel"));
        });
        Gui.edt(action);
        t.join(2000);
        t.interrupt(); // no notice: stop waiting for one
        return shown[0];
    }

    static String content() {
        return ((BrowserPanel) f.navigationController.getCurrentContent()).getPageEditorPane().getText();
    }
}
