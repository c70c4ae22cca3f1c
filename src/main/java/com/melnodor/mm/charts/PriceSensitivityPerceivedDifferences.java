/*
 * Draws a one-point diagram that places our product by its PRICE_SENSITIVITY and
 * PERCEIVED_DIFFERENCES_IN_OFFER values. jbInit fetches the data module before init reads it. init
 * builds a single-series model, drops the legend and attaches an MMPlotChartRenderer, printing and
 * swallowing any error.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer;

import java.awt.Rectangle;
import java.util.ResourceBundle;

// Price Sensitivity vs. Perceived Differences in Offers (One-Point Diagram)

public class PriceSensitivityPerceivedDifferences extends DefaultMMChart {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    DBm dBm;
    DefaultChartDataModel dataModel;

    public PriceSensitivityPerceivedDifferences() {
        try {
            jbInit();
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void init() {
        try {
            // Both arrays hold three entries that pair by position: 0, the value minus one, and 9.
            // Subtracting one moves a value of 1 onto the lower end 0 and a value of 10 onto the
            // upper end 9, so a value of 6 becomes 5.
            dataModel =
                    new DefaultChartDataModel(
                            new double[][] {{0, dBm.getOurProductsQDS().getInt("PERCEIVED_DIFFERENCES_IN_OFFER")-1, 9}},
                            new double[] {0, dBm.getOurProductsQDS().getInt("PRICE_SENSITIVITY")-1, 9},
                            new String[] {"op"}
                    );
            chart = new DefaultChart(dataModel, res.getString("Price_sensitivity_vs1"));
            // The model's single series, named "op", is shown without a legend.
            chart.setLegend(null);
            chart.setCoordSystem(new MMCoordSystem(dataModel));
            renderer = new MMPlotChartRenderer(chart.getCoordSystem(), dataModel,
                    new String[] {
                        res.getString("Perceived_differences"),
                         res.getString("Low_High7"),
                         res.getString("Price_sensitivity"),
                         res.getString("Low_High2") },
                    new String[] {
                        res.getString("Specialty_strategy"),
                         res.getString("Transitional_strategy"),
                         res.getString("Hybrid_strategy"),
                         res.getString("Commodity_strategy"), "", "", "", "" }
        );

            chart.addChartRenderer(renderer, 0);
            // The height stays at DEF_HEIGHT, because the model holds one series whatever the
            // number of competitor rows.
            chart.setBounds(new Rectangle(DEF_WIDTH, DEF_HEIGHT));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void jbInit() throws Exception {
        dBm = DBm.getDataModule();
    }
}
