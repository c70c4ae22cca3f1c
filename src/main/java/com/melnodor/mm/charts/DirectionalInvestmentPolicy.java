/*
 * Plots our position as a single point, with industry attractiveness on one axis and business
 * strengths on the other, both taken from DBm, and four quadrant captions. The constructor must
 * fetch the data module in jbInit before init reads it; a failure in either step is printed and
 * not rethrown.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer3;

import java.awt.Rectangle;
import java.util.ResourceBundle;

public class DirectionalInvestmentPolicy extends DefaultMMChart{
	static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
	DBm dBm;
	DefaultChartDataModel dataModel;
	
	public DirectionalInvestmentPolicy(){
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
			// Each axis follows the [0, value-1, 9] layout of DefaultMMChart's builders; for
			// example, an attractiveness of 7 gives [0, 6, 9]. There is a single series named
			// "op".
			dataModel = new DefaultChartDataModel(new double[][]{{0, dBm.industryAttractiveness() - 1, 9}}, 
			                                      new double[]{0, dBm.businessStrengths() - 1, 9},
													new String[]{"op"});
			chart = new DefaultChart(dataModel, res.getString("Directional_policy1"));
			chart.setLegend(null);
			chart.setCoordSystem(new MMCoordSystem(dataModel));
			// The first array holds the axis titles and range captions; the second holds four
			// quadrant texts, padded with empty strings to eight entries.
			renderer = new MMPlotChartRenderer3(chart.getCoordSystem(), dataModel,
					                            new String[] {res.getString("Industry1"),
		           								res.getString("Low_High8"),
		           								res.getString("Business_strengths"),
		           								res.getString("High_Low")},
												new String[] {res.getString("Invest"),
		        								      		  res.getString("Growth"),
		        								      		  res.getString("Harvest"),
		        								      		  res.getString("Divest"),
		           										      "", "", "", ""});
			chart.addChartRenderer(renderer, 0);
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
