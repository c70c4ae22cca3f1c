/*
 * Plots one point from two values: CONSUMER_BUSINESS from the current markets row and
 * COMPLEXITY_OF_OFFERING from the current our-products row. The point is drawn on a quadrant chart
 * with labels for channel length and direct selling. jbInit must set dBm before init reads it;
 * exceptions are printed and not rethrown.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer;

import java.awt.Rectangle;
import java.util.ResourceBundle;

public class Distribution extends DefaultMMChart{
	
	static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
	DBm dBm;
	DefaultChartDataModel dataModel;
	
	public Distribution(){
		try{
			jbInit();
			init();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void init(){
		try{
			// The same [0, value-1, 9] layout as the other plots, with fixed 0 and 9 bounding the
			// axis. For example, a CONSUMER_BUSINESS of 7 becomes [0, 6, 9].
			dataModel = new DefaultChartDataModel(new double[][]{{0, dBm.getMarketsQDS().getInt("CONSUMER_BUSINESS") - 1, 9}}, 
			                                      new double[]{0, dBm.getOurProductsQDS().getInt("COMPLEXITY_OF_OFFERING") - 1, 9},
													new String[]{"op"});
			chart = new DefaultChart(dataModel, res.getString("Distribution"));
			chart.setLegend(null);
			chart.setCoordSystem(new MMCoordSystem(dataModel));
			// Unlike the other plots, seven of the eight region texts are filled; one is left as
			// an empty string.
			renderer = new MMPlotChartRenderer(chart.getCoordSystem(), dataModel,
					                     new String[] {res.getString("Consumer_business"),
												res.getString("Consumer_Business1"),
												res.getString("Complexity_of"),
					                     		res.getString("Low_High2")},
												new String[] {res.getString("Relatively_short"),
                                                              res.getString("Direct_selling"),
                                                              res.getString("Long_channels"),
                                                              res.getString("Relatively_long"),
                                                              res.getString("channels_of"),
                                                              "",
                                                              res.getString("of_distribution"),
                                                              res.getString("channels_of1")});
			chart.addChartRenderer(renderer, 0);
			// The size is fixed here, but the rendering methods in DefaultMMChart reset it to the
			// defaults anyway.
			chart.setBounds(new Rectangle(DEF_WIDTH, DEF_HEIGHT));
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	private void jbInit()
            throws Exception {
          dBm = DBm.getDataModule();
    }
	
}
