/*
 * Draws a one-point diagram that combines our product's MAIN_FOCUS value with the market's
 * CONSUMER_BUSINESS value, so it reads from two datasets of the data module. jbInit must run
 * first, because init reads through dBm. init builds the single-series model, drops the legend and
 * attaches an MMPlotChartRenderer, printing and swallowing any error, which leaves the chart
 * missing or incomplete.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer;

import java.awt.Rectangle;
import java.util.ResourceBundle;

// Segmentation (One-Point Diagram)

public class Segmentation extends DefaultMMChart {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    DBm dBm;
    DefaultChartDataModel dataModel;

        public Segmentation() {
        try {
            jbInit();
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void init() {
        try {


            // Each array pairs by position 0, the value minus one, and 9. For example, MAIN_FOCUS
            // 4 and CONSUMER_BUSINESS 9 give the middle pair 3 and 8.
            dataModel =
                    new DefaultChartDataModel(
                            new double[][] {{0, dBm.getOurProductsQDS().getInt("MAIN_FOCUS")-1, 9}},
                            new double[] {0, dBm.getMarketsQDS().getInt("CONSUMER_BUSINESS")-1, 9},
                            new String[] {"op"}
                    );
            chart = new DefaultChart(dataModel, res.getString("Segmentation"));
            // The lone "op" series gets no legend.
            chart.setLegend(null);
            chart.setCoordSystem(new MMCoordSystem(dataModel));
            renderer = new MMPlotChartRenderer(chart.getCoordSystem(), dataModel,
                new String[] {
                res.getString("Main_focus"),
                     res.getString("Offering_Market"),
                     res.getString("Consumer_business"),
                     res.getString("Consumer_Business1") },
                new String[] {
                    res.getString("Consumer_market"),
                        res.getString("Business_market"),
                        res.getString("Buyer_s_relation_to"),
                        res.getString("Company_specifics"),
                        res.getString("Consumer_market_characteristics1"),

                        res.getString("Business_market_characteristics1"),
                        res.getString("Buyer_s_relation_to1"),
                        "" }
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
