package com.melnodor.mm.evaluations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melnodor.mm.Gui;
import com.melnodor.mm.browser.BrowserPanel;
import com.melnodor.mm.charts.ChartsToc;
import com.melnodor.mm.main.MainFrame;
import com.melnodor.mm.main.NavigationController;
import com.melnodor.mm.main.TocPanel;
import com.melnodor.mm.report.OpenAnalysis;
import com.melnodor.mm.strategies.StrategiesToc;
import com.melnodor.mm.wizards.WizardToc;
import com.melnodor.util.reports.ReportItemHash;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.text.Document;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * In the full edition on the demo analysis PaintingEdge: Monitor > Evaluations, Strategies
 * and Charts, every page of the table of contents clicked in its tree.
 */
public class MonitorViewsTest {

    static MainFrame f;
    static NavigationController nc;

    @BeforeClass
    public static void open() throws Exception {
        f = OpenAnalysis.start();
        nc = NavigationController.getTheInstance(f);
    }

    @AfterClass
    public static void close() {
        Gui.closeAll();
    }

    /** 16 pages and the intro; banded texts; a link to its wizard page, and Back. */
    @Test
    public void evaluations() throws Exception {
        Map<String, String> pages = walk("Evaluations", EvaluationsToc.class);
        assertEquals(17, pages.size());
        // PaintingEdge: competitive scope 4 and advantage 7, value of offering (8+7+8+8+5)/5 = 7.2,
        // cultural changes 3
        shows(pages, "p5", "eval_p5_competitadv__LT_5.5__GT_5.5_differentiationfocus_title");
        shows(pages, "r21", "eval_r21_businessstrengths_valueoffering__GT_7_link");
        shows(pages, "p1", "eval_r1_environstrat_cultural__LT_4_link");
        linkAndBack("p1", "jr://wiz/45");
    }

    /** 13 pages and the intro, each text chosen by the quadrant of its ratings. */
    @Test
    public void strategies() throws Exception {
        Map<String, String> pages = walk("Strategies", StrategiesToc.class);
        assertEquals(14, pages.size());
        // price sensitivity 7, perceived differences 6; maturity; complexity 3, consumer/business 7
        shows(pages, "p6b", "strat_p6b_pricing_priceadjust__GT___GT__transition_title");
        shows(pages, "p5c", "strat_p5c_marketmix_mature_title");
        shows(pages, "p8", "strat_p8_distribution__LT___GT__short_title");
    }

    static final String[] CHARTS = {"FactorsOfTheEnvironment", "IndustryAttractiveness", "ReactionToMarketForces",
        "IndustryAdvantages", "CompetitorAnalysis", "CompetitiveAdvantage", "Segmentation", null, "BCGMatrix",
        "DirectionalInvestmentPolicy", "PositioningAgainstCompetition", "PositioningInConsumersMinds", "PricingStrategy",
        "PriceSensitivityPerceivedDifferences", "PriceAwareness", "PriceAndPerformance", "PromotionAndLifecycle",
        "PromotionalMix", "Distribution"};

    /** 19 pages and the intro, each with the chart its title names drawn in it, the life cycle stage image. */
    @Test
    public void charts() throws Exception {
        Map<String, String> pages = walk("Charts", ChartsToc.class);
        assertEquals(20, pages.size());
        for (int i = 0; i < CHARTS.length; i++) {
            String html = pages.get("p" + (i + 1));
            assertTrue(CHARTS[i], html.contains(CHARTS[i] == null ? "/Charts/MaturityStage.png\""
                : "src=\"chart://com.melnodor.mm.charts." + CHARTS[i] + "\""));
        }
        linkAndBack("p5", "jr://wiz/31");
    }

    /** Opens the view from the Monitor menu and clicks every entry of its tree; a chart page paints its chart (white). */
    static Map<String, String> walk(String item, Class<? extends TocPanel> type) throws Exception {
        Gui.click(Gui.menuItem(f, "Monitor", item));
        TocPanel toc = nc.getCurrentToc();
        assertEquals(type, toc.getClass());
        BrowserPanel panel = (BrowserPanel) toc.getTheContent();
        Map<String, String> pages = new LinkedHashMap<String, String>();
        for (String url : OpenAnalysis.selectTocEntry(toc, null)) {
            OpenAnalysis.selectTocEntry(toc, url);
            assertEquals(url, panel.getPageURL());
            Document d = panel.getPageEditorPane().getDocument();
            String html = panel.getPageEditorPane().getText(), text = d.getText(0, d.getLength());
            assertTrue(url, text.trim().length() > 40);
            if (html.contains("chart://"))
                assertTrue(url, white(panel) > 420 * 300);
            pages.put(url.substring(url.lastIndexOf('/') + 1), html + text);
        }
        return pages;
    }

    static int white(BrowserPanel panel) {
        int[] n = new int[1];
        Gui.edt(() -> {
            BufferedImage b = new BufferedImage(panel.getPageEditorPane().getWidth(), panel.getPageEditorPane().getHeight(),
                BufferedImage.TYPE_INT_RGB);
            panel.getPageEditorPane().paint(b.getGraphics());
            for (int x = 0; x < b.getWidth(); x++)
                for (int y = 0; y < b.getHeight(); y++)
                    n[0] += b.getRGB(x, y) == Color.white.getRGB() ? 1 : 0;
        });
        return n[0];
    }

    static void shows(Map<String, String> pages, String page, String key) {
        String expected = ReportItemHash.getInstance().get(key);
        assertTrue(page + ": " + expected, pages.get(page).contains(expected));
    }

    /** On the page, the link leads to its wizard page, and Back returns to the page. */
    static void linkAndBack(String page, String href) {
        TocPanel toc = nc.getCurrentToc();
        String url = toc.getCurrentUrl().substring(0, toc.getCurrentUrl().lastIndexOf('/') + 1) + page;
        OpenAnalysis.selectTocEntry(toc, url);
        BrowserPanel panel = (BrowserPanel) toc.getTheContent();
        assertEquals(url, panel.getPageURL());
        Gui.clickLink(panel.getPageEditorPane(), href);
        assertTrue(nc.getCurrentToc() instanceof WizardToc);
        assertEquals(href, nc.getCurrentToc().getCurrentUrl());
        Gui.click(toc.getBackButton());
        assertSame(toc, nc.getCurrentToc());
        assertEquals(url, panel.getPageURL());
    }

}
