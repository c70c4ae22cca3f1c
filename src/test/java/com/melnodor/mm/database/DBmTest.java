package com.melnodor.mm.database;

import static org.junit.Assert.*;

import com.melnodor.mm.Gui;
import com.melnodor.mm.lib.ExtendedQDS;
import com.melnodor.mm.report.OpenAnalysis;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** DBm's six data sets on the Borland replacement: master links, and an analysis saved and read back. */
public class DBmTest {

    @BeforeClass
    public static void start() throws Exception {
        OpenAnalysis.fullEdition(); // save and open report to the main window
    }

    @AfterClass
    public static void close() {
        Gui.closeAll();
    }

    /** A detail shows only its master's rows, a new detail row takes the master's ID, deleting cascades. */
    @Test
    public void detailsFollowTheirMaster() {
        DBm d = new DBm();
        d.newAnalysis();
        ExtendedQDS w = d.getWizardsQDS(), e = d.getEnterprisesQDS(), c = d.getCompetitorProducsQDS();
        int w1 = w.getInt("ID"), e1 = e.getInt("ID");
        assertEquals(w1, e.getInt("WZ_ID"));
        for (ExtendedQDS x : new ExtendedQDS[] {d.getOurProductsQDS(), d.getMarketsQDS(), d.getEnvironmentsQDS()}) {
            assertEquals(1, x.getRowCount());
            assertEquals(e1, x.getInt("ENT_ID"));
        }
        c.insertRow(false);
        c.setString("NAME", "first");
        assertEquals(e1, c.getInt("ENT_ID"));

        w.insertRow(false);
        int w2 = w.getInt("ID");
        assertEquals(0, e.getRowCount());
        assertEquals(0, c.getRowCount());
        e.insertRow(false);
        int e2 = e.getInt("ID");
        assertEquals(w2, e.getInt("WZ_ID"));
        c.insertRow(false);
        c.setString("NAME", "second");
        assertEquals(e2, c.getInt("ENT_ID"));

        w.goToRow(0);
        assertEquals(e1, e.getInt("ID"));
        assertEquals(1, c.getRowCount());
        assertEquals("first", c.getString("NAME"));

        w.goToRow(1);
        d.deleteAnalysis();
        assertEquals(1, w.getRowCount());
        // rows under the deleted IDs are gone, down to the competitors
        w.insertRow(false);
        w.setInt("ID", w2);
        assertEquals(0, e.getRowCount());
        e.insertRow(false);
        e.setInt("ID", e2);
        assertEquals(0, c.getRowCount());
    }

    /** Reports and charts read the current competitor's name as the text typed. */
    @Test
    public void competitorNameReadsAsText() throws Exception {
        ExtendedQDS c = DBm.getDataModule().getCompetitorProducsQDS();
        Gui.edt(() -> {
            c.insertRow(false);
            c.setString("NAME", "Zeta");
        });
        assertEquals("Zeta", new CompetitorsDataSource().getFieldValue("NAME"));
    }

    /**
     * What DBm saves it reads back: names, ratings of every set, competitors in order. A
     * competitor added after the open gets an ID no loaded row has (the wizard finds rows by ID).
     */
    @Test
    public void savedAnalysisReadsBackTheSame() throws Exception {
        File file = new File(System.getProperty("user.home"), "round.MMA");
        DBm a = new DBm();
        a.newAnalysis();
        a.getWizardsQDS().setString("isCompleted", "Y");
        a.getEnterprisesQDS().setString("NAME", "Caf\u00e9 Acme");
        a.getEnterprisesQDS().setInt("ACCESS_TO_DISTRIBUTION", 7);
        a.getOurProductsQDS().setString("NAME", "Widget");
        a.getOurProductsQDS().setInt("PRICE_RATE", 4);
        a.getOurProductsQDS().setString("LIFECYCLE", "G");
        a.getMarketsQDS().setString("MARKET_TYPE", "N");
        a.getEnvironmentsQDS().setInt("ECONOMIC_TRENDS", 9);
        String[] names = {"Zeta", "Alpha", "Mid"};
        for (int i = 0; i < names.length; i++) {
            a.getCompetitorProducsQDS().insertRow(false);
            a.getCompetitorProducsQDS().setString("NAME", names[i]);
            a.getCompetitorProducsQDS().setInt("PRICE_RATE", 9 - 3 * i);
        }
        Gui.edt(() -> assertTrue(a.save(file)));

        DBm b = new DBm();
        b.newAnalysis(); // as the program starts
        Gui.edt(() -> b.open(file));
        assertEquals(file.getPath(), b.getName());
        assertEquals("Y", b.getWizardsQDS().getString("isCompleted"));
        assertEquals("Caf\u00e9 Acme", b.getEnterprisesQDS().getString("NAME"));
        assertEquals(7, b.getEnterprisesQDS().getInt("ACCESS_TO_DISTRIBUTION"));
        assertEquals("Widget", b.getOurProductsQDS().getString("NAME"));
        assertEquals(4, b.getOurProductsQDS().getInt("PRICE_RATE"));
        assertEquals("G", b.getOurProductsQDS().getString("LIFECYCLE"));
        assertEquals("N", b.getMarketsQDS().getString("MARKET_TYPE"));
        assertEquals(9, b.getEnvironmentsQDS().getInt("ECONOMIC_TRENDS"));
        ExtendedQDS c = b.getCompetitorProducsQDS();
        assertEquals(3, c.getRowCount());
        int[] ids = new int[3];
        for (int i = 0; i < 3; i++) {
            c.goToRow(i);
            assertEquals(names[i], c.getString("NAME"));
            assertEquals(9 - 3 * i, c.getInt("PRICE_RATE"));
            ids[i] = c.getInt("ID");
        }
        c.insertRow(false);
        for (int id : ids)
            assertNotEquals(id, c.getInt("ID"));
    }
}
