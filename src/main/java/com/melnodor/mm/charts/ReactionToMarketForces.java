/*
 * Draws a one-point diagram that places the market by the bargaining power of buyers against a
 * value blending the threat of new entrants with the threat of substitutes, all taken from the
 * data module. jbInit supplies dBm before init reads it. init builds the single-series model,
 * drops the legend and attaches an MMPlotChartRenderer, printing and swallowing any error.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer;

import java.awt.Rectangle;
import java.util.ResourceBundle;

// Reaction to Market Forces (One-Point Diagram)

public class ReactionToMarketForces extends DefaultMMChart {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    DBm dBm;
    DefaultChartDataModel dataModel;

        public ReactionToMarketForces() {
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
                            new double[][] {{0, dBm.bargainingPowerOfByers()-1, 9}},
                            new double[] {
                                0,
                                (11.0 - dBm.threatOfNewEntrants() + dBm.getMarketsQDS().getInt("THREAT_OF_SUBSTITUTES") )/2.0 - 1,
                                9
                            },
                            new String[] {"op"}
                    );
            chart = new DefaultChart(dataModel, res.getString("Reaction_to_Market"));
            // The lone "op" series is shown without a legend.
            chart.setLegend(null);
            chart.setCoordSystem(new MMCoordSystem(dataModel));
            renderer = new MMPlotChartRenderer(chart.getCoordSystem(), dataModel,
                new String[] {
                    res.getString("Bargaining_power_of1"),
                    res.getString("Low_High1"),
                    res.getString("Threat_of_new1"),
                    res.getString("Low_High2") },
                new String[] {
                    res.getString("Differentiate"),
                        res.getString("Hold_on_during"),
                        res.getString("Maintain_the"),
                        res.getString("Make_profits_quickly"),
                        res.getString("Create_demand"),
                        res.getString("turbulence"),
                        res.getString("profitable_position"),
                        res.getString("capture_market_share") }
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
