/*
 * Builds a radar chart comparing our product's six indicator values with the highest value any
 * competitor product has for each indicator. The constructor runs jbInit to fetch the shared data
 * module, then init, which needs it. init checks the values, builds a two-row model and attaches a
 * radar renderer to the inherited chart and renderer fields. Errors are printed and swallowed, so
 * a failure leaves the chart missing or incomplete.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;
import com.melnodor.mm.lib.ExtendedQDS;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.model.ObjectChartDataModel;
import de.brasatia.charting.render.RadarChartRenderer1;

import java.awt.Rectangle;
import java.util.ResourceBundle;

// Positioning Against Competition (Radar Chart)

public class PositioningAgainstCompetition extends DefaultMMChart {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    ObjectChartDataModel dataModel;
    DBm dBm;


    public PositioningAgainstCompetition() {
        try {
            jbInit();
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every competitor row from the first and keeps the largest value of the named column.
     * For example, values 4, 7 and 2 give 7. Because max starts at 0, an empty dataset or
     * all-negative values give 0, which init rejects.
     */
    private double maxIndicator(String name) {
        int max = 0;
        ExtendedQDS q = dBm.getCompetitorProducsQDS();
        q.first();
        for(int i=0;i<q.getRowCount();i++) {
            int value = q.getInt(name);
            if (value>max) max = value;
            q.next();
        }
        return max;
    }

    public void init() {
        try {
            // With no competitor rows there is nothing to compare, so init returns without
            // building a chart.
            if (dBm.getCompetitorProducsQDS().rowCount()==0) return;

            // A zero value for our product, or a zero best-competitor value, throws here. The
            // catch below only prints it, so no chart is built.
            if (dBm.getOurProductsQDS().getInt("PERFORMANCE")==0 ||
                    dBm.getOurProductsQDS().getInt("FEATURES")==0 ||
                    dBm.getOurProductsQDS().getInt("BRAND_RECOG")==0 ||
                    dBm.getOurProductsQDS().getInt("SERVICEABILITY")==0 ||
                    dBm.getOurProductsQDS().getInt("RELIABILITY")==0 ||
                    dBm.getOurProductsQDS().getInt("PRICE_RATE")==0 )
                throw new Exception("Indicator(s) can't be 0");
            if (maxIndicator("PERFORMANCE")==0 ||
                    maxIndicator("FEATURES")==0 ||
                    maxIndicator("BRAND_RECOG")==0 ||
                    maxIndicator("SERVICEABILITY")==0 ||
                    maxIndicator("RELIABILITY")==0 ||
                    maxIndicator("PRICE_RATE")==0)
                throw new Exception("Indicator(s) can't be 0");

            // Row 0 holds our product's six values and row 1 the competitor maxima, in the same
            // order as the six localized labels. The two row names are our product's NAME and the
            // localized Best_of_the_rest text.
            dataModel =
                    new ObjectChartDataModel(
                            new double [][] {
                                { dBm.getOurProductsQDS().getInt("PERFORMANCE"), dBm.getOurProductsQDS().getInt("FEATURES"), dBm.getOurProductsQDS().getInt("BRAND_RECOG"), dBm.getOurProductsQDS().getInt("SERVICEABILITY"), dBm.getOurProductsQDS().getInt("RELIABILITY"), dBm.getOurProductsQDS().getInt("PRICE_RATE") },
                                { maxIndicator("PERFORMANCE"), maxIndicator("FEATURES"), maxIndicator("BRAND_RECOG"), maxIndicator("SERVICEABILITY"), maxIndicator("RELIABILITY"), maxIndicator("PRICE_RATE") }
                            },
                            new String[] 
                            { 
                                res.getString("Performance"), res.getString("Features"), res.getString("Brand_Recognition"), res.getString("Serviceability"), res.getString("Reliability"), res.getString("Price") },
                            new String[] { 
                                dBm.getOurProductsQDS().getString("NAME"),  res.getString("Best_of_the_rest")}
                    );
            
            chart = new DefaultChart(dataModel, res.getString("Positioning_against1"));
            renderer = new RadarChartRenderer1(dataModel);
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
