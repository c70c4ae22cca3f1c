/*
 * Draws a one-point diagram that places the enterprise by its OPPORTUNITY_FOR_VALUE_ADDED and
 * OPPORTUNITY_FOR_COST_REDUCTION values, both read from the enterprises dataset. jbInit must run
 * before init, which reads through dBm. Errors are printed and swallowed, leaving the chart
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

// Pricing Strategy (One-Point Diagram)

public class PricingStrategy extends DefaultMMChart {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    DBm dBm;
    DefaultChartDataModel dataModel;

    public PricingStrategy() {
        try {
            jbInit();
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void init() {
        try {
            // Each array pairs by position 0, the value minus one, and 9. For example, a value of
            // 3 becomes 2, and a value of 10 reaches the upper end 9.
            dataModel =
                    new DefaultChartDataModel(
                            new double[][] {{0, dBm.getEnterprisesQDS().getInt("OPPORTUNITY_FOR_VALUE_ADDED")-1, 9}},
                            new double[] {0, dBm.getEnterprisesQDS().getInt("OPPORTUNITY_FOR_COST_REDUCTION")-1, 9},
                            new String[] {"op"}
                    );
                chart = new DefaultChart(dataModel, res.getString("Pricing_strategy1"));
                // The lone "op" series is drawn without a legend.
                chart.setLegend(null);

                chart.setCoordSystem(new MMCoordSystem(dataModel));
            // A key missing from the bundle makes getString throw MissingResourceException here.
            // The catch prints it, and the chart is left without a renderer.
            renderer = new MMPlotChartRenderer(chart.getCoordSystem(), dataModel,
                    new String[] {
                    res.getString("Opportunity_for_value"),
                     res.getString("Low_High6"),
                     res.getString("Opportunity_for_cost"),
                     res.getString("Low_High5") },
                new String[] {
                    res.getString("Skimming_price"),
                     res.getString("Price_leadership"),
                     res.getString("Follow_the_leader"),
                     res.getString("Penetration_price"), "", "", "", "" }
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
