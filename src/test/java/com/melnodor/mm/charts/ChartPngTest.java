package com.melnodor.mm.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.melnodor.mm.Gui;
import com.melnodor.mm.database.DBm;
import com.melnodor.mm.lib.ExtendedQDS;
import com.melnodor.mm.report.OpenAnalysis;

import de.brasatia.charting.model.ChartDataModel;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Charts built from an analysis of ours and two competitors made through DBm, looked at in the PNG
 * DefaultMMChart.getPngStream gives.
 */
public class ChartPngTest {

    static DBm dbm;

    @AfterClass
    public static void close() {
        Gui.closeAll();
    }

    @BeforeClass
    public static void analysis() throws Exception {
        OpenAnalysis.start(); // MMPlotChartRenderer2 draws its images through the main window
        dbm = DBm.getDataModule();
        dbm.newAnalysis();
        ExtendedQDS c = dbm.getCompetitorProducsQDS();
        for (int k = 1; k <= 2; k++) {
            c.insertRow(false);
            c.setString("NAME", "C" + k);
            c.post();
        }
        // horizontal and vertical rating of ours, the first and the second competitor
        rate(dbm.getOurProductsQDS(), 5, 5);
        c.first();
        rate(c, 9, 8);
        c.next();
        rate(c, 8, 2);
    }

    static void rate(ExtendedQDS ds, int x, int y) {
        for (String f : new String[] {"IMAGE", "COMPETITIVE_ADVANTAGE", "MARKET_SHARE_RELATIVE", "PERFORMANCE",
            "SERVICEABILITY", "RELIABILITY", "BRAND_RECOG"})
            ds.setInt(f, x);
        for (String f : new String[] {"FEATURES", "COMPETITIVE_SCOPE", "MARKET_GROWTH", "REPUTATION"})
            ds.setInt(f, y);
        ds.post();
    }

    /**
     * Each point stands in the quadrant its ratings (1..10, split between 5 and 6) put it in: as
     * rated, vertical axis turned (scope), horizontal turned (share, business strengths), and
     * competitors less ours (value of the offering: mean of five ratings).
     */
    @Test
    public void quadrants() throws Exception {
        String dip = (dbm.industryAttractiveness() > 5.5 ? "T" : "B") + (dbm.businessStrengths() > 5.5 ? "L" : "R");
        assertEquals("BL TR BR", quadrants(new PositioningInConsumersMinds()));
        assertEquals("TL BR TR", quadrants(new CompetitiveAdvantage()));
        assertEquals("BR TL BL", quadrants(new BCGMatrix()));
        assertEquals("TR BR", quadrants(new CompetitorAnalysis()));
        assertEquals(dip, quadrants(new DirectionalInvestmentPolicy()));
    }

    /** The quadrant of each data set's point, found by its colour between the lines of the plot. */
    static String quadrants(DefaultMMChart chart) throws Exception {
        BufferedImage img = ImageIO.read(chart.getPngStream());
        int w = img.getWidth(), h = img.getHeight();
        int[] cols = new int[w], rows = new int[h];
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++) {
                int c = img.getRGB(x, y);
                if ((c >> 16 & 0xff) + (c >> 8 & 0xff) + (c & 0xff) < 150) {
                    cols[x]++;
                    rows[y]++;
                }
            }
        int[] xs = lines(cols), ys = lines(rows);
        StringBuilder s = new StringBuilder();
        for (int set = 0; set < chart.getChart().getChartDataModel().getDataSetNumber(); set++) {
            int rgb = chart.getRenderer().getRowColorModel().getColor(set).getRGB();
            long sx = 0, sy = 0, n = 0;
            for (int x = xs[0]; x < xs[1]; x++)
                for (int y = ys[0]; y < ys[1]; y++)
                    if (img.getRGB(x, y) == rgb) {
                        sx += x;
                        sy += y;
                        n++;
                    }
            assertTrue("no point of set " + set, n > 100);
            s.append(set > 0 ? " " : "").append(sy / n < (ys[0] + ys[1]) / 2 ? "T" : "B").append(sx / n < (xs[0] + xs[1]) / 2 ? "L" : "R");
        }
        return s.toString();
    }

    /** First and last of the lines running across the plot (frame and middle line). */
    static int[] lines(int[] counts) {
        int max = 0, first = -1, last = -1;
        for (int c : counts)
            max = Math.max(max, c);
        for (int i = 0; i < counts.length; i++)
            if (counts[i] > max * 0.6) {
                first = first < 0 ? i : first;
                last = i;
            }
        return new int[] {first, last};
    }

    /** createPNG writes the chart at its default size and leaves no stream open on the file. */
    @Test
    public void pngFile() throws Exception {
        File png = new File(Gui.HOME, "chart.png");
        new CompetitorAnalysis().createPNG(png.getPath());
        assertEquals(DefaultMMChart.DEF_WIDTH, ImageIO.read(png).getWidth());
        for (File fd : new File("/proc/self/fd").listFiles())
            assertNotEquals(png.getCanonicalPath(), fd.getCanonicalPath());
    }

    /** The radar's polygon grows with the ratings of the environment; spoke captions. */
    @Test
    public void radar() throws Exception {
        int[] area = new int[2];
        for (int i = 0; i < 2; i++) {
            for (String f : new String[] {"CULTURAL_CHANGES", "DEMOGRAPHIC_TRENDS", "GOVERNMENT_ACTIONS",
                "RAPID_TECHNOLOGICAL_DEVELOPMEN", "ECONOMIC_TRENDS"})
                dbm.getEnvironmentsQDS().setInt(f, i == 0 ? 3 : 8);
            BufferedImage img = ImageIO.read(new FactorsOfTheEnvironment().getPngStream());
            for (int x = 0; x < img.getWidth(); x++)
                for (int y = 0; y < img.getHeight(); y++) {
                    int c = img.getRGB(x, y);
                    area[i] += (c & 0xff) - (c >> 16 & 0xff) > 30 ? 1 : 0;
                }
        }
        assertTrue(area[0] + " " + area[1], area[0] > 1000 && area[1] > 4 * area[0]);

        // the industry radar's spokes are captioned with what they plot
        ChartDataModel m = new IndustryAttractiveness().getChart().getChartDataModel();
        String plotted = "";
        for (int i = 0; i < m.getDataSetLength(0); i++) {
            String label = m.getColumnValueAt(0, i).toString();
            double v = m.getValueAt(0, i).doubleValue();
            if (label.endsWith("buyers") || label.endsWith("suppliers"))
                plotted += label + " " + v + ";";
        }
        assertEquals("Bargaining power of suppliers " + dbm.bargainingPowerOfSuppliers() + ";Bargaining power of buyers "
            + dbm.bargainingPowerOfByers() + ";", plotted);
    }
}
