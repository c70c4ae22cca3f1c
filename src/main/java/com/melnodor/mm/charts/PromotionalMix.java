/*
 * Builds a plot chart that places products by COMPLEXITY_OF_OFFERING against COMMERCIAL_RISK,
 * using the inherited createData, createColumns and createRows helpers to turn the data module
 * into a chart model. jbInit fetches the data module before init uses it. init sets an
 * MMCoordSystem and attaches an MMPlotChartRenderer to the inherited chart fields, and it prints
 * and swallows any error.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer;

import java.awt.Rectangle;
import java.util.ResourceBundle;

// Promotional Mix (Plot Diagram)

public class PromotionalMix extends DefaultMMChart {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    DBm dBm;
    DefaultChartDataModel dataModel;

    public PromotionalMix() {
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
                            createData(dBm, "COMPLEXITY_OF_OFFERING"),
                            createColumns(dBm, "COMMERCIAL_RISK"),
                            createRows(dBm)
                    );
            chart = new DefaultChart(dataModel, res.getString("Promotional_mix"));
            // Must precede the renderer's creation, because the renderer is passed the chart's
            // current coordinate system.
            chart.setCoordSystem(new MMCoordSystem(dataModel));
            renderer = new MMPlotChartRenderer(chart.getCoordSystem(), dataModel,
                new String[] {
                    res.getString("Complexity_of"),
                    res.getString("Low_High"),
                    res.getString("Commercial_risk"),
                    res.getString("Low_High4") },
                new String[] {
                    res.getString("Use_face_to_face"),
                     res.getString("Sales_force"),
                     res.getString("Indirect_materials"),
                     res.getString("Face_to_face_selling"),
                     res.getString("or_reduce_complexity"), "", "", "" }
        );
            chart.addChartRenderer(renderer, 0);
            // The height adds 22 per competitor row beyond the first, so 3 rows give DEF_HEIGHT +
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
