/*
 * Builds a plot chart that places products by PRICE_RATE against PRICE_AWARENESS, using the
 * inherited createData, createColumns and createRows helpers to turn the data module into a chart
 * model. jbInit supplies the data module before init reads it. init sets an MMCoordSystem before
 * creating the renderer, which takes that system from the chart. Any error is printed and
 * swallowed.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer;

import java.awt.Rectangle;
import java.util.ResourceBundle;

// Price Awareness (Plot Diagram)

public class PriceAwareness extends DefaultMMChart {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    DBm dBm;
    DefaultChartDataModel dataModel;

    public PriceAwareness() {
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
                            createData(dBm, "PRICE_RATE"),
                            createColumns(dBm, "PRICE_AWARENESS"),
                            createRows(dBm)
                    );
            chart = new DefaultChart(dataModel, res.getString("Price_awareness"));
            chart.setCoordSystem(new MMCoordSystem(dataModel));
            renderer = new MMPlotChartRenderer(chart.getCoordSystem(), dataModel,
                    new String[] {
                        res.getString("Price_charged"),
                         res.getString("Low_High3"),
                         res.getString("Price_awareness"),
                         res.getString("Low_High2") },
                    new String[] {
                        res.getString("Obscure_products"),
                         res.getString("Look_for_value_added"),
                         res.getString("Rethink_pricing"),
                         res.getString("High_turnover"),
                                                "",
                         res.getString("Look_for_value_added1"),
                         res.getString("Rethink_pricing1"),
                                                 "" }
        );
            chart.addChartRenderer(renderer, 0);
            // The height adds 22 per competitor row beyond the first: 2 rows give DEF_HEIGHT + 22,
            // and a single row keeps DEF_HEIGHT.
            chart.setBounds(new Rectangle(DEF_WIDTH, DEF_HEIGHT + (dBm.getCompetitorProducsQDS().getRowCount() - 1)*22));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        dBm = DBm.getDataModule();
    }
}
