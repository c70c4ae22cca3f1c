/*
 * Starts the program once, then checks its texts in two ways. contentForEveryBand gathers every
 * page URL from the evaluations, strategies and charts contents panels. It starts a background
 * watcher that records and dismisses any showing dialog. Then, for each of twelve seeded rating
 * patterns, it writes ratings and type codes into the data module's current rows before building
 * the report and every page, and it passes only if the watcher recorded nothing.
 * bundlesHoldEveryKey reads a key list in which bracketed lines switch the bundle, counts the keys
 * and collects each one whose text is absent or blank.
 */
package com.melnodor.util.reports;

import static org.junit.Assert.assertEquals;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataSet;
import com.borland.dx.dataset.Variant;
import com.melnodor.mm.Gui;
import com.melnodor.mm.charts.ChartsToc;
import com.melnodor.mm.database.DBm;
import com.melnodor.mm.evaluations.EvaluationsToc;
import com.melnodor.mm.main.TocPanel;
import com.melnodor.mm.report.OpenAnalysis;
import com.melnodor.mm.strategies.StrategiesToc;

import java.awt.Dialog;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The texts the program loads: the report content through its generators, and the ten Res bundles. */
public class ResourcesTest {

    @BeforeClass
    public static void open() throws Exception {
        // Runs once for the class, so both tests share one started program and its data module.
        OpenAnalysis.start();
    }

    @AfterClass
    public static void close() {
        Gui.closeAll();
    }

    static final int[] BANDS = {2, 5, 9};

    /**
     * The report (ReportGenerator) and every evaluation, strategy and chart page (GeneratorUtil)
     * for ratings all low, all middle, all high, ours below every competitor, and mixed: no
     * missing-key or missing-field dialog, no exit.
     */
    @Test
    public void contentForEveryBand() throws Exception {
        List<String> urls = new ArrayList<String>();
        // setCurrentTocEntry comes first because getCurrentUrl is read for the entry now selected;
        // indices run up to and including getLastPageIndex.
        for (TocPanel toc : new TocPanel[] {new EvaluationsToc(), new StrategiesToc(), new ChartsToc()})
            for (int i = 0; i <= toc.getLastPageIndex(); i++) {
                toc.setCurrentTocEntry(i);
                urls.add(toc.getCurrentUrl());
            }
        // A Vector because the watcher thread adds to it while the test thread reads it at the
        // end.
        List<String> dialogs = new Vector<String>();
        Gui.inBackground(() -> {
            // The loop has no exit; it polls every 100 ms and presses OK on each showing dialog,
            // so a modal message cannot hold up the generators.
            for (;;) {
                Gui.sleep(100);
                for (Window w : Window.getWindows())
                    if (w instanceof Dialog && w.isShowing()) {
                        // String.valueOf turns a null message into "null", so that dialog is still
                        // recorded.
                        dialogs.add(String.valueOf(Gui.find((Dialog) w, JOptionPane.class, null).getMessage()));
                        Gui.click(Gui.button((Dialog) w, "OK"));
                    }
            }
        });

        DBm dbm = DBm.getDataModule();
        String[] stage = {"I", "G", "M", "D"}, type = {"E", "N"};
        // Pattern 3 gives our rows BANDS[0] = 2 and each competitor BANDS[2] = 9; patterns 4 to 11
        // pick a band per column at random.
        for (int pattern = 0; pattern < 12; pattern++) {
            // Seeding with the pattern repeats the same random ratings on every run.
            Random r = new Random(pattern);
            rate(dbm.getEnterprisesQDS(), pattern, r, 0);
            rate(dbm.getOurProductsQDS(), pattern, r, 0);
            rate(dbm.getMarketsQDS(), pattern, r, 0);
            rate(dbm.getEnvironmentsQDS(), pattern, r, 0);
            DataSet c = dbm.getCompetitorProducsQDS();
            // Every competitor row is visited because values are written only into the current
            // row.
            for (boolean row = c.first(); row; row = c.next())
                rate(c, pattern, r, 2);
            // Pattern 5, for example, gives lifecycle "G", product type "N" and market type type[5
            // / 2 % 2] = "E".
            dbm.getOurProductsQDS().setString("LIFECYCLE", stage[pattern % 4]);
            dbm.getOurProductsQDS().setString("PRODUCT_TYPE", type[pattern % 2]);
            dbm.getMarketsQDS().setString("MARKET_TYPE", type[pattern / 2 % 2]);
            new ReportGenerator();
            for (String url : urls)
                GeneratorUtil.getInstance().getContent(url);
        }
        // Fails, showing the recorded messages, when any dialog appeared.
        assertEquals("[]", dialogs.toString());
    }

    /** Patterns 0-2: every rating in band 0-2; 3: ours low, competitors in band b; then at random. */
    static void rate(DataSet ds, int pattern, Random r, int b) {
        // Only INT columns are rated; "ID" and any name containing "_ID", such as "MARKET_ID", are
        // left alone, while "IDEA" would be rated.
        for (Column c : ds.getColumns())
            if (c.getDataType() == Variant.INT && !c.getColumnName().matches("ID|.*_ID.*"))
                ds.setInt(c.getColumnName(), BANDS[pattern < 3 ? pattern : pattern == 3 ? b : r.nextInt(3)]);
    }

    /** Every key the code reads (lists in bundle-keys.txt) has a text in its bundle. */
    @Test
    public void bundlesHoldEveryKey() throws Exception {
        List<String> missing = new ArrayList<String>();
        ResourceBundle rb = null;
        int keys = 0;
        // The file is looked up beside this class; if it is absent the stream is null and the
        // reader throws before any check.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("bundle-keys.txt"), "UTF-8"))) {
            for (String k; (k = in.readLine()) != null;) {
                // A line such as "[a.b.Res]" selects bundle "a.b.Res"; key lines must follow a
                // header, since rb starts null.
                if (k.startsWith("[")) {
                    rb = ResourceBundle.getBundle(k.substring(1, k.length() - 1), Locale.ENGLISH);
                    continue;
                }
                keys++;
                // A key whose text is only whitespace counts as missing, reported as "bundle key".
                if (!rb.containsKey(k) || rb.getString(k).trim().isEmpty())
                    missing.add(rb.getBaseBundleName() + " " + k);
            }
        }
        // The fixed count fails the test if the list was cut short or grew without this number
        // changing.
        assertEquals(529, keys);
        assertEquals("[]", missing.toString());
    }
}
