/*
 * Plots our product and each competitor as a separate series, with ways to obtain advantage on one
 * axis and size of advantage on the other. It uses createData, createColumns and createRows from
 * DefaultMMChart, so the legend lists product names. The chart grows taller as competitors are
 * added.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer;

import java.awt.Rectangle;
import java.util.ResourceBundle;

public class IndustryAdvantages extends DefaultMMChart{
	static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    
    DBm dBm;
	DefaultChartDataModel dataModel;
	
	public IndustryAdvantages(){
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
	    // Each builder rewinds the competitor cursor with first(), so the three calls do not
	    // affect one another's row order. The data comes from WAYS_TO_OBTAIN_ADVANTAGE and the
	    // columns from SIZE_OF_ADVANTAGE.
	    dataModel = new DefaultChartDataModel(createData(dBm, "WAYS_TO_OBTAIN_ADVANTAGE"), 
	    									  createColumns(dBm, "SIZE_OF_ADVANTAGE"),
	    										createRows(dBm));
	    chart = new DefaultChart(dataModel, res.getString("Industry_advantages1"));
	    chart.setCoordSystem(new MMCoordSystem(dataModel));
	    renderer = new MMPlotChartRenderer(chart.getCoordSystem(), dataModel,
	    		            new String[] {res.getString("Ways_to_Obtain"),
	                          					res.getString("Few_Many"),
	                          					res.getString("Size_of_Advantage"),
	                          					res.getString("Small_Large")},
				            new String[] {res.getString("Fragmented_industry"),
	            					     	res.getString("Specialization"),
	            					     	res.getString("Stalemate_industry"),
	            					      res.getString("Volume_industry"),
	                            					   "", "", "", ""});
	      
	      chart.addChartRenderer(renderer, 0);
	      // 22 pixels are added for each competitor beyond the first. For example, three
	      // competitors give 400 + 44 = 444, and zero competitors give 378.
	      chart.setBounds(new Rectangle(DEF_WIDTH, DEF_HEIGHT + (dBm.getCompetitorProducsQDS().getRowCount() - 1) * 22));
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
