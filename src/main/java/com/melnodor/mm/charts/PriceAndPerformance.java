/*
 * Builds a plot chart that places products by PERFORMANCE against PRICE_RATE, using the inherited
 * createData, createColumns and createRows helpers to turn the data module into a chart model.
 * jbInit fetches the data module before init uses it. init then sets an MMCoordSystem and attaches
 * an MMPlotChartRenderer1 to the inherited chart fields, and it prints and swallows any error.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer1;

import java.awt.Rectangle;
import java.util.ResourceBundle;

// Price and Performance (Plot Diagram)

public class PriceAndPerformance extends DefaultMMChart {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    DBm dBm;
    DefaultChartDataModel dataModel;

    public PriceAndPerformance() {
        try {
            jbInit();
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void init() {
        try {
            dataModel =
                    new DefaultChartDataModel(
                            createData(dBm, "PERFORMANCE"),
                            createColumns(dBm, "PRICE_RATE"),
                            createRows(dBm)
                    );
            chart = new DefaultChart(dataModel, res.getString("Price_and_performance"));
            // Set before the renderer is created, so that getCoordSystem hands the renderer this
            // coordinate system.
            chart.setCoordSystem(new MMCoordSystem(dataModel));
            renderer = new MMPlotChartRenderer1(chart.getCoordSystem(), dataModel,
                    new String [] {
                        res.getString("Performance"),
                        res.getString("Low_Medium_High"),
                        res.getString("Price"),
                        res.getString("Low_Medium_High1") },
                    new String[] {
                        res.getString("Underpriced"),
                          res.getString("Ideal_for_penetration"),
                          res.getString("Premium_offering"),
                          res.getString("Real_bargain"),
                          res.getString("Average"),
                          res.getString("Overpriced"),
                          res.getString("Cheap_offerings"),
                          res.getString("Unhappy_customers"),
                          res.getString("Short_term_profit"),
                          res.getString("Underpriced1"),
                          res.getString("Ideal_for_penetration_continue"),
                                                                   "", "", "", "", "", "", "" }
        );
            chart.addChartRenderer(renderer, 0);
            // The height adds 22 per competitor row after the first, so 3 rows give DEF_HEIGHT +
            // 44.
            chart.setBounds(new Rectangle(DEF_WIDTH, DEF_HEIGHT + (dBm.getCompetitorProducsQDS().getRowCount() - 1)*22));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        dBm = DBm.getDataModule();
    }
}
