package com.melnodor.mm.main;

import static org.junit.Assert.*;

import com.borland.dbswing.JdbTextField;
import com.melnodor.mm.Gui;
import com.melnodor.mm.browser.MMPageEvent;
import com.melnodor.mm.database.DBm;
import com.melnodor.mm.lib.ExtendedQDS;
import com.melnodor.mm.report.OpenAnalysis;
import com.melnodor.mm.wizardLibrary.MasterChangeListener;
import com.melnodor.mm.wizards.CompetitorNameTextField;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JEditorPane;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * In the full edition, begun behind its licence check: new analysis, the wizard,
 * Finish, the outline, Save / Save As, Open / reopen, Exit.
 */
public class AnalysisJobsTest {

    static final File DIR = new File(Gui.HOME, "analyses");
    static MainFrame f;
    static DBm dbm;

    @BeforeClass
    public static void start() throws Exception {
        f = OpenAnalysis.fullEdition();
        dbm = DBm.getDataModule();
        Gui.delete(DIR);
        DIR.mkdirs();
    }

    @AfterClass
    public static void close() {
        Gui.closeAll();
    }

    /** The save question (Cancel keeps the analysis), then an empty analysis on page 0, from all three starts. */
    @Test
    public void newAnalysis() {
        pending("Old");
        answered(Gui.answer("Cancel"), () -> Gui.click(f.analysisStartMenuItem));
        assertEquals("Old", dbm.getEnterprisesQDS().getString("NAME"));

        pending("Old");
        answered(Gui.answer("No"), () -> Gui.click(f.analysisStartMenuItem));
        assertEmptyOnPageZero();

        pending("Old");
        Gui.edt(() -> f.cardLayout.show(f.getContentPane(), "start"));
        answered(Gui.answer("No"), () -> Gui.clickLink(Gui.find(f.pnlStart, JEditorPane.class, null), "main://new"));
        assertEmptyOnPageZero();

        pending("Old");
        answered(Gui.answer("No"), () -> Gui.click(f.btnStartAnaliz));
        assertEmptyOnPageZero();
    }

    static void assertEmptyOnPageZero() {
        assertEquals("", dbm.getEnterprisesQDS().getString("NAME"));
        assertEquals(1, dbm.getWizardsQDS().getRowCount());
        assertEquals(1, dbm.getOurProductsQDS().getRowCount());
        assertEquals(0, dbm.getCompetitorProducsQDS().getRowCount());
        assertSame(f.navigationController.getWizToc(), f.navigationController.getCurrentToc());
        assertEquals(0, page());
        assertTrue(f.pnlMain.isShowing());
    }

    /** Which data set and column each wizard page writes; C: ours and every competitor's. */
    static final String[] PAGES = {"5 C PRICE_RATE", "6 C PERFORMANCE", "7 C FEATURES", "8 C BRAND_RECOG",
        "9 C RELIABILITY", "10 C SERVICEABILITY", "12 C IMAGE", "13 C COMPLEXITY_OF_OFFERING", "14 C COMMERCIAL_RISK",
        "16 O PRICE_SENSITIVITY", "17 C PRICE_AWARENESS", "18 O PERCEIVED_DIFFERENCES_IN_OFFER", "19 O NEGOTIATING_STRENGTH",
        "24 M CONSUMER_BUSINESS", "25 O MAIN_FOCUS", "26 C COMPETITIVE_SCOPE", "27 M NUMBER_OF_SEGMENTS",
        "29 C MARKET_SHARE_RELATIVE", "30 C MARKET_GROWTH", "31 C REPUTATION", "32 C COMPETITIVE_ADVANTAGE",
        "33 E OPPORTUNITY_FOR_COST_REDUCTION", "34 E OPPORTUNITY_FOR_VALUE_ADDED", "35 C CUSTOMER_LOYALTY",
        "36 E PROMOTIONAL_ABILITY", "38 C SIZE_OF_ADVANTAGE", "39 C WAYS_TO_OBTAIN_ADVANTAGE", "40 M THREAT_OF_SUBSTITUTES",
        "41 E ACCESS_TO_DISTRIBUTION", "42 E EASE_OF_SWITCHING_SUPPLIERS", "43 E POTENTIAL_TO_ELIMINATE_SUPPLIE",
        "45 V CULTURAL_CHANGES", "46 V DEMOGRAPHIC_TRENDS", "47 V GOVERNMENT_ACTIONS", "48 V RAPID_TECHNOLOGICAL_DEVELOPMEN",
        "49 V ECONOMIC_TRENDS"};

    /** The rating given on page p to ours (k 0) and to competitor k: all differ on a page. */
    static int rate(int p, int k) {
        return k == 0 ? 2 + p % 9 : 1 + (p + 3 * k) % 10;
    }

    /**
     * The page links, the refusals of pages 1-3, every field, slider and choice of the 50 pages
     * written to its data set, then Prev back to page 0 and the tree to a page.
     */
    @Test
    public void wizard() throws Exception {
        fresh();
        Gui.clickLink(description(), "next");
        assertEquals(1, page());
        Gui.clickLink(description(), "help");
        assertTrue(f.hb.isDisplayed());
        assertTrue(f.hb.getCurrentURL().toString().endsWith("/resources/en/help/Analysis_Wizard.htm"));
        Gui.edt(() -> f.hb.setDisplayed(false));

        String[][] names = {null, {"Acme"}, {"Widget"}, {"C1", "C2", "C3", "C4", "C5"}};
        for (int p = 1; p <= 3; p++) {
            answered(Gui.answer("OK"), () -> Gui.click(f.nextButton));
            assertEquals(p, page());
            List<JTextField> t = showing(f, JTextField.class);
            assertEquals(names[p].length, t.size());
            for (int i = 0; i < t.size(); i++)
                type(t.get(i), names[p][i]);
            Gui.click(f.nextButton);
        }
        for (int p = 4; p <= 49; p++) {
            assertEquals(p, page());
            List<JSlider> s = showing(f, JSlider.class);
            for (int k = 0; k < s.size(); k++)
                set(s.get(k), rate(p, k));
            List<JRadioButton> r = showing(f, JRadioButton.class);
            if (!r.isEmpty())
                Gui.click(r.get(r.size() == 4 ? 2 : 0)); // life cycle: Maturity; product, market type: New
            if (p < 49)
                Gui.click(f.nextButton);
        }

        ExtendedQDS ours = dbm.getOurProductsQDS(), cptr = dbm.getCompetitorProducsQDS();
        assertEquals("Acme", dbm.getEnterprisesQDS().getString("NAME"));
        assertEquals("Widget", ours.getString("NAME"));
        assertEquals("M", ours.getString("LIFECYCLE"));
        assertEquals("N", ours.getString("PRODUCT_TYPE"));
        assertEquals("N", dbm.getMarketsQDS().getString("MARKET_TYPE"));
        assertEquals(5, cptr.getRowCount());
        for (String e : PAGES) {
            String[] x = e.split(" ");
            int p = Integer.parseInt(x[0]);
            ExtendedQDS ds = x[1].equals("E") ? dbm.getEnterprisesQDS() : x[1].equals("M") ? dbm.getMarketsQDS()
                : x[1].equals("V") ? dbm.getEnvironmentsQDS() : ours;
            assertEquals(e, rate(p, 0), ds.getInt(x[2]));
            for (int k = 1; x[1].equals("C") && k <= 5; k++) {
                cptr.goToRow(k - 1);
                assertEquals("C" + k, cptr.getString("NAME"));
                assertEquals(e + " C" + k, rate(p, k), cptr.getInt(x[2]));
            }
        }

        while (page() > 0)
            Gui.click(f.prevButton);
        tree(30);
        assertEquals(30, page());
        assertEquals(rate(30, 4), showing(f, JSlider.class).get(4).getValue());
    }

    /** A page refusing its data keeps the wizard and its outline when a link leads elsewhere. */
    @Test
    public void refusedPageKeptWhenALinkLeadsAway() {
        fresh();
        intro(f, "Acme", "Widget", "C1");
        tree(1);
        JdbTextField name = showing(f, JdbTextField.class).get(0);
        Gui.edt(() -> name.setText(""));
        Gui.edt(() -> f.switchEvent(new MMPageEvent(f, NavigationController.URL_PREFIX_EVALUATIONS + "p1", true)));
        assertSame(f.navigationController.getWizToc(), f.navigationController.getCurrentToc());
        assertTrue(f.navigationController.getWizToc().isShowing());
        type(name, "Acme");
    }

    /** Finish on page 49 marks the analysis complete, opens the report and the menus. */
    @Test
    public void finish() {
        fresh();
        intro(f, "Acme", "Widget", "C1");
        while (page() < 49)
            Gui.click(f.nextButton);
        assertFalse(f.monitorEvaluationMenuItem.isEnabled());
        Gui.click(f.finishButton);
        assertEquals("Y", dbm.getWizardsQDS().getString("isCompleted"));
        assertSame(f.getReportPanel(), f.navigationController.getCurrentContent());
        assertTrue(f.monitorEvaluationMenuItem.isEnabled() && f.monitorStrategyMenuItem.isEnabled()
            && f.monitorChartsMenuItem.isEnabled() && f.reportViewMenuItem.isEnabled() && f.reportPrintMenuItem.isEnabled());
    }

    /** Ctrl+W hides the outline, the menu item shows it again; the choice is stored. */
    @Test
    public void outline() throws Exception {
        fresh();
        assertTrue(f.contentSplitPane.getDividerSize() > 0);
        Gui.edt(() -> {
            Component c = f.getContentPane();
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_W, KeyEvent.CHAR_UNDEFINED));
        });
        assertEquals(0, f.contentSplitPane.getDividerSize()); // the outline is closed up
        assertEquals("N", stored().getProperty("TOC_VISIBLE"));
        Gui.click(f.analysisWizardOutlineMenuItem);
        assertTrue(f.contentSplitPane.getDividerSize() > 0 && f.contentSplitPane.getDividerLocation() > 100);
        assertEquals("Y", stored().getProperty("TOC_VISIBLE"));
    }

    /** Save of a new analysis asks for a name; Save As asks before overwriting; a failed Save As keeps the name. */
    @Test
    public void saveAndSaveAs() throws Exception {
        fresh();
        Gui.click(f.nextButton);
        type(showing(f, JdbTextField.class).get(0), "Acme");
        File a = new File(DIR, "a.MMA");
        answered(Gui.choose("Save", new File(DIR, "a")), () -> Gui.click(f.analysisSaveMenuItem));
        assertEquals(a.getPath(), dbm.getName());
        assertTrue(f.getTitle().endsWith(a.getPath()));
        assertTrue(f.analysisSaveAsMenuItem.isEnabled());
        assertTrue(read(a).contains("|Acme|"));

        File b = new File(DIR, "b.MMA");
        try (FileWriter w = new FileWriter(b)) {
            w.write("old");
        }
        Thread yes = Gui.answer("Yes");
        answered(Gui.choose("Save", b), () -> Gui.click(f.analysisSaveAsMenuItem));
        answered(yes, null);
        assertEquals(b.getPath(), dbm.getName());
        assertTrue(read(b).startsWith("###DATASET:wizardsQDS\n"));

        Thread ok = Gui.answer("OK"); // "cannot save"
        answered(Gui.choose("Save", new File(DIR, "missing/c.MMA")), () -> Gui.click(f.analysisSaveAsMenuItem));
        answered(ok, null);
        assertEquals(b.getPath(), dbm.getName());
    }

    /**
     * Open shows the saved analysis in the wizard, competitors in order, with the schemas
     * taken from database.jar; the file is then offered again in the Analysis menu.
     */
    @Test
    public void openAndReopen() throws Exception {
        fresh();
        intro(f, "Acme", "Widget", "Zeta", "Alpha", "Mid");
        File x = new File(DIR, "x.MMA");
        Gui.edt(() -> assertTrue(dbm.save(x)));
        fresh();
        File schemas = new File(Gui.HOME, ".melnodor/MM/database");
        Gui.delete(schemas);

        answered(Gui.choose("Open", x), () -> Gui.click(f.analysisOpenMenuItem));
        assertEquals(x.getPath(), dbm.getName());
        assertEquals(4, page());
        assertTrue(new File(schemas, "competitorProductsQDS.schema").isFile());
        tree(3);
        List<CompetitorNameTextField> c = showing(f, CompetitorNameTextField.class);
        assertEquals("Zeta Alpha Mid  ", c.get(0).getText() + " " + c.get(1).getText() + " " + c.get(2).getText()
            + " " + c.get(3).getText() + " " + c.get(4).getText());

        fresh();
        assertEquals("1. x.MMA", f.menuAnalis1.getText());
        Gui.click(f.menuAnalis1);
        assertEquals(x.getPath(), dbm.getName());
        assertEquals("Acme", dbm.getEnterprisesQDS().getString("NAME"));
        assertEquals(4, page());
    }

    /**
     * A file that is no analysis is refused with a message, and a new analysis takes the
     * place of what was read; one too big to read ends the open with its Error after one retry.
     */
    @Test(timeout = 60000)
    public void openRefusesWhatItCannotRead() throws Exception {
        fresh();
        pending("Acme");
        Gui.edt(() -> assertTrue(dbm.save(new File(DIR, "kept.MMA"))));
        File bad = new File(DIR, "bad.MMA");
        try (FileWriter w = new FileWriter(bad)) {
            w.write("no analysis");
        }
        Gui.choose("Open", bad);
        assertEquals(MainFrame.res.getString("Error_occured_"), Gui.messageShownBy(() -> Gui.click(f.analysisOpenMenuItem)));
        assertNull(dbm.getName());
        assertEquals(MainFrame.res.getString("Marketing_Manager"), f.getTitle());
        assertEmptyOnPageZero();

        File big = new File(DIR, "big.MMA");
        try (RandomAccessFile r = new RandomAccessFile(big, "rw")) {
            r.setLength(3L << 30); // sparse
        }
        Gui.choose("Open", big);
        try {
            Gui.click(f.analysisOpenMenuItem);
            fail("opened");
        } catch (RuntimeException ex) {
            assertTrue(ex.getCause().getCause() instanceof OutOfMemoryError);
        } finally {
            big.delete();
        }
    }

    /** Exit stores the window bounds and asks; Cancel keeps running; closing the window and No ends it. */
    @Test
    public void exit() throws Exception {
        final int[] exit = Gui.refuseExit();
        try {
            fresh();
            pending("Acme");
            Gui.edt(() -> f.setBounds(40, 50, 900, 700));
            answered(Gui.answer("Cancel"), () -> Gui.click(f.analysisExitMenuItem));
            assertEquals(-1, exit[0]);
            Properties p = stored();
            assertEquals("40 50 900 700", p.getProperty("window.com.melnodor.mm.main.MainFrame.x") + " "
                + p.getProperty("window.com.melnodor.mm.main.MainFrame.y") + " "
                + p.getProperty("window.com.melnodor.mm.main.MainFrame.width") + " "
                + p.getProperty("window.com.melnodor.mm.main.MainFrame.height"));

            answered(Gui.answer("No"), () -> Gui.edt(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING))));
            assertEquals(0, exit[0]);
        } finally {
            System.setSecurityManager(null);
        }
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** A new analysis with no change pending, so no save question. */
    static void fresh() {
        Gui.edt(() -> MasterChangeListener.getInstance().throwGotToSaveEvent(false));
        Gui.click(f.analysisStartMenuItem);
    }

    /** An enterprise name and a change pending, as after an edit. */
    static void pending(String name) {
        Gui.edt(() -> {
            dbm.getEnterprisesQDS().setString("NAME", name);
            MasterChangeListener.getInstance().throwGotToSaveEvent(true);
        });
    }

    static int page() {
        return f.navigationController.getWizToc().getCurrentPageIndex();
    }

    /** Pages 1 to 3 of a new analysis filled in as a user does, then Next to page 4. */
    public static void intro(MainFrame m, String enterprise, String offering, String... competitors) {
        Gui.click(m.nextButton);
        type(showing(m, JdbTextField.class).get(0), enterprise);
        Gui.click(m.nextButton);
        type(showing(m, JdbTextField.class).get(0), offering);
        Gui.click(m.nextButton);
        List<CompetitorNameTextField> c = showing(m, CompetitorNameTextField.class);
        for (int i = 0; i < competitors.length; i++)
            type(c.get(i), competitors[i]);
        Gui.click(m.nextButton);
    }

    /** Selects wizard page n in the outline tree, as a click does. */
    public static void tree(MainFrame m, int n) {
        TocPanel toc = m.navigationController.getWizToc();
        Gui.edt(() -> toc.tocTree.setSelectionPath(new TreePath(toc.toc[n].getPath())));
    }

    static void tree(int n) {
        tree(f, n);
    }

    /** The showing components of a type inside c, in layout order. */
    public static <T extends Component> List<T> showing(Container c, Class<T> type) {
        List<T> l = new ArrayList<T>();
        for (Component k : c.getComponents()) {
            if (!k.isShowing())
                continue;
            if (type.isInstance(k))
                l.add(type.cast(k));
            if (k instanceof Container)
                l.addAll(showing((Container) k, type));
        }
        return l;
    }

    /** Types s into the field key by key. */
    public static void type(JTextField t, String s) {
        Gui.edt(() -> {
            for (char ch : s.toCharArray())
                t.dispatchEvent(new KeyEvent(t, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch));
        });
    }

    public static void set(JSlider s, int v) {
        Gui.edt(() -> s.setValue(v));
    }

    /** The wizard page's text. */
    static JEditorPane description() {
        return showing(f, JEditorPane.class).get(0);
    }

    /** Runs the action (if any), then checks that the dialog awaited by the thread came and was answered. */
    public static void answered(Thread t, Runnable action) {
        if (action != null)
            action.run();
        try {
            t.join(5000);
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
        assertFalse("the dialog did not come", t.isAlive());
    }

    /** The settings as stored in the user's preferences file. */
    static Properties stored() throws Exception {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(new File(Gui.HOME, ".melnodor/MM/preferences.properties"))) {
            p.load(in);
        }
        return p;
    }

    static String read(File file) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(file.toPath()), "Cp1252");
    }
}
