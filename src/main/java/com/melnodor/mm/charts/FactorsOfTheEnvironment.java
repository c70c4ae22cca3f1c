/*
 * Draws a radar chart of five environment factors read from the current row of the environments
 * dataset. init first checks that no factor is zero, then builds a single-series model whose
 * values line up with the five labels, and attaches a radar renderer. jbInit must run first to set
 * dBm.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.model.ObjectChartDataModel;
import de.brasatia.charting.render.RadarChartRenderer1;

import java.awt.Rectangle;
import java.util.ResourceBundle;

public class FactorsOfTheEnvironment extends DefaultMMChart{

	static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    ObjectChartDataModel dataModel;
	DBm dBm;
	
	public FactorsOfTheEnvironment(){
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
	      // If any factor is zero, the thrown exception is caught by init's own catch. That leaves
	      // dataModel, chart and renderer unassigned, and the constructor never sees the failure.
	      if(dBm.getEnvironmentsQDS().getInt("CULTURAL_CHANGES") == 0 ||
	         dBm.getEnvironmentsQDS().getInt("DEMOGRAPHIC_TRENDS") == 0 ||
	         dBm.getEnvironmentsQDS().getInt("GOVERNMENT_ACTIONS") == 0 ||
	         dBm.getEnvironmentsQDS().getInt("RAPID_TECHNOLOGICAL_DEVELOPMEN") == 0 ||
	         dBm.getEnvironmentsQDS().getInt("ECONOMIC_TRENDS") == 0){
	          
	          throw new Exception("Factor(s) can't be 0");
	      }
	      // Values and labels are given in the same order (cultural, demographic, government,
	      // technological, economic), and the chart title also names the only series.
	      dataModel = new ObjectChartDataModel( new int[][]{{dBm.getEnvironmentsQDS().getInt("CULTURAL_CHANGES"),
	      														dBm.getEnvironmentsQDS().getInt("DEMOGRAPHIC_TRENDS"),
	      														dBm.getEnvironmentsQDS().getInt("GOVERNMENT_ACTIONS"),
	      														dBm.getEnvironmentsQDS().getInt("RAPID_TECHNOLOGICAL_DEVELOPMEN"),
	      														dBm.getEnvironmentsQDS().getInt("ECONOMIC_TRENDS")}},
	      						new String[]{res.getString("Cultural"),
	                                              res.getString("Demographic"),
	                                              res.getString("Government"),
	      									 	  res.getString("Technological"),
                                                  res.getString("Economic")},
	                                  	  new String[]{res.getString("Factors_of_the1")});
	   
	      chart = new DefaultChart(dataModel, res.getString("Factors_of_the1"));
	      chart.setLegend(null);
	      renderer = new RadarChartRenderer1(dataModel);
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
