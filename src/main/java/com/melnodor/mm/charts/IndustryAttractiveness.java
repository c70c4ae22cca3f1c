/*
 * Draws a radar chart of five industry forces taken from DBm and the markets dataset, as one
 * series under the industry title. Any force equal to zero aborts init through its own catch,
 * which leaves the chart unset. jbInit must set dBm before init runs.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.model.ObjectChartDataModel;
import de.brasatia.charting.render.RadarChartRenderer1;

import java.awt.Rectangle;
import java.util.ResourceBundle;

public class IndustryAttractiveness extends DefaultMMChart{

  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
  ObjectChartDataModel dataModel;
  DBm dBm;
  
  public IndustryAttractiveness(){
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
            // The zero check uses the raw threat-of-new-entrants value, before the inversion
            // applied below.
            if(dBm.bargainingPowerOfSuppliers() == 0 ||
               dBm.getMarketsQDS().getInt("THREAT_OF_SUBSTITUTES") == 0 ||
               dBm.competitiveRivalry() == 0 ||
               dBm.bargainingPowerOfByers() == 0 ||
               dBm.threatOfNewEntrants() == 0){
                
                throw new Exception("Factor(s) can't be 0");
            }
            // Threat of new entrants is plotted inverted as 11.0 minus the value, so 3 becomes 8;
            // the other four values are plotted unchanged.
            dataModel = new ObjectChartDataModel(new double[][]{{dBm.bargainingPowerOfSuppliers(),
            													   dBm.getMarketsQDS().getInt("THREAT_OF_SUBSTITUTES"),
                                                                   dBm.competitiveRivalry(),
                                                                   dBm.bargainingPowerOfByers(),
																   11.0 - dBm.threatOfNewEntrants()}},
            					new String[]{res.getString("Bargaining_power_of"),
								res.getString("Threat_of_substitutes"),
								res.getString("Competitive_rivalry"),
								res.getString("Bargaining_power_of1"),
								res.getString("Threat_of_new")},
            					new String[]{res.getString("Industry1")});
         
            chart = new DefaultChart(dataModel, res.getString("Industry1"));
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
