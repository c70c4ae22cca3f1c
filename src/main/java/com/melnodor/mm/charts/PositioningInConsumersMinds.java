/*
 * Builds a plot chart that places products by their FEATURES and IMAGE values, using the inherited
 * createData, createColumns and createRows helpers to turn the data module into a chart model. The
 * constructor calls jbInit to fetch the data module before init, which reads it. init catches and
 * prints any error, so a failure leaves the chart missing or incomplete.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer;

import java.awt.Rectangle;
import java.util.ResourceBundle;

// Positioning in Consumers' Minds (Plot Diagram)

public class PositioningInConsumersMinds extends DefaultMMChart {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    DBm dBm;
    DefaultChartDataModel dataModel;

    public PositioningInConsumersMinds() {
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
                            createData(dBm, "FEATURES"),
                            createColumns(dBm, "IMAGE"),
                            createRows(dBm)
                    );
            chart = new DefaultChart(dataModel, res.getString("Positioning_in1"));
            // The coordinate system is set first so that the renderer below receives this
            // MMCoordSystem through getCoordSystem.
            chart.setCoordSystem(new MMCoordSystem(dataModel));
            renderer = new MMPlotChartRenderer(
                    chart.getCoordSystem(),
                    dataModel,
                    new String[] {
                        res.getString("Features"),
                        res.getString("Least_Most"),
                        res.getString("Image"),
                        res.getString("Undifferentiated") },
                    new String[] {
                        res.getString("Special"),
                        res.getString("Exclusive"),
                        res.getString("Standard"),
                        res.getString("Augmented"),"", "", "", "" }
        );
            chart.addChartRenderer(renderer, 0);
            // The height grows by 22 for each competitor row beyond the first. For example, 4 rows
            // give DEF_HEIGHT + 66, while an empty dataset gives DEF_HEIGHT - 22.
            chart.setBounds(new Rectangle(DEF_WIDTH, DEF_HEIGHT + (dBm.getCompetitorProducsQDS().getRowCount() - 1)*22));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void jbInit() throws Exception {
        dBm = DBm.getDataModule();
    }
}
