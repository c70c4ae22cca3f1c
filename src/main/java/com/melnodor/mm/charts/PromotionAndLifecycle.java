/*
 * Draws a one-point diagram that combines our product's MARKET_GROWTH value with the enterprise's
 * PROMOTIONAL_ABILITY value, so it reads from two datasets of the data module. jbInit sets dBm
 * before init uses it. init builds the single-series model, drops the legend and attaches an
 * MMPlotChartRenderer, printing and swallowing any error.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer;

import java.awt.Rectangle;
import java.util.ResourceBundle;

// Promotion and Lifecycle of Offering (One-Point Diagram)

public class PromotionAndLifecycle extends DefaultMMChart {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    DBm dBm;
    DefaultChartDataModel dataModel;

    public PromotionAndLifecycle() {
        try {
            jbInit();
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void init() {
        try {
            // The two values come from different datasets, and each is shifted down by one between
            // the fixed ends 0 and 9. For example, market growth 8 and promotional ability 2 give
            // the middle pair 7 and 1.
            dataModel =
                    new DefaultChartDataModel(
                            new double[][] {{0, dBm.getOurProductsQDS().getInt("MARKET_GROWTH")-1, 9}},
                            new double[] {0, dBm.getEnterprisesQDS().getInt("PROMOTIONAL_ABILITY")-1, 9},
                            new String[] {"op"}
                    );
            chart = new DefaultChart(dataModel, res.getString("Promotion_and_life"));
            // The lone "op" series gets no legend.
            chart.setLegend(null);
            chart.setCoordSystem(new MMCoordSystem(dataModel));
            renderer = new MMPlotChartRenderer(chart.getCoordSystem(), dataModel,
                new String[] {
                res.getString("Market_growth"),
                 res.getString("Low_High1"),
                 res.getString("Promotional_ability"),
                 res.getString("Low_High2") },
                new String[] {
                res.getString("Be_careful_not_to"),
                        res.getString("Appropriate"),
                        res.getString("Good_for_mature"),
                        res.getString("Good_for_new"),
                        res.getString("lose_market_share"),
                        res.getString("strategy"),
                        res.getString("Bad_for_new_offerings"),
                        res.getString("Bad_for_mature"), "", "", "", "" }
        );
            chart.addChartRenderer(renderer, 0);
            chart.setBounds(new Rectangle(DEF_WIDTH, DEF_HEIGHT));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        dBm = DBm.getDataModule();
    }
}
