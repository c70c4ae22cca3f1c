/*
 * Builds the competitive-advantage chart from the shared data module. init reads COMPETITIVE_SCOPE
 * and COMPETITIVE_ADVANTAGE through inherited helpers into a DefaultChartDataModel. It then
 * attaches an MMPlotChartRenderer4 with localized axis titles and four localized area labels. The
 * constructor loads the data module before calling init, and init can be called again later to
 * rebuild from current data.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer4;

import java.awt.Rectangle;
import java.util.ResourceBundle;

public class CompetitiveAdvantage extends DefaultMMChart {
  
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
  DBm dBm;
  DefaultChartDataModel dataModel;

  public CompetitiveAdvantage() {
    try {
      // jbInit must precede init, since init uses dBm; an exception in jbInit skips init entirely.
      jbInit();
      init();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void init() {
    try {

      dataModel = new DefaultChartDataModel(
        createData(dBm, "COMPETITIVE_SCOPE"),
        createColumns(dBm, "COMPETITIVE_ADVANTAGE"),
        createRows(dBm)
      );

      chart = new DefaultChart(dataModel, res.getString("Competitive_advantage1"));
      chart.setCoordSystem(new MMCoordSystem(dataModel));
      // The second array passes four localized labels followed by four empty strings, eight
      // entries in all, the same length as the other charts use.
      renderer = new MMPlotChartRenderer4(
        chart.getCoordSystem(),       //owner coord-system
        dataModel,
        new String[] {            //axis titles
          res.getString("Competitive_scope"), //x axis title
          res.getString("Broad_Narrow"), //x axis low/high
          res.getString("Competitive_advantage2"), //y axis title
          res.getString("Lower_cost_Better")  //y axis low/high
        },
        new String[] {
          res.getString("Cost_focus"),
          res.getString("Differentiation_focus"),
          res.getString("Cost_leadership"),
          res.getString("Differentiation"),
          "","","",""
        }
      );
      chart.addChartRenderer(renderer, 0);



      // Height adds 22 pixels per competitor product row beyond the first, e.g. 3 rows give
      // DEF_HEIGHT + 44.
      chart.setBounds( new Rectangle(DEF_WIDTH, DEF_HEIGHT + (dBm.getCompetitorProducsQDS().getRowCount() - 1 ) * 22) );
    }        
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.dBm = DBm.getDataModule();
  }   
}
