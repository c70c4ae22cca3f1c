/*
 * Builds the competitor-analysis chart from the shared data module. Unlike the other charts, init
 * uses the createData1, createColumns1 and createRows1 helpers to read REPUTATION and
 * VALUE_OF_OFFERING. It then attaches an MMPlotChartRenderer5 with localized axis titles and four
 * localized area labels. The constructor loads the data module before calling init.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer5;

import java.awt.Rectangle;
import java.util.ResourceBundle;

public class CompetitorAnalysis extends DefaultMMChart {

  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
  DBm dBm;
  DefaultChartDataModel dataModel;

  public CompetitorAnalysis() {
    try {
      jbInit();
      // init relies on dBm set by jbInit; if jbInit throws, this line is skipped.
      init();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void init() {
    try {

      // The "1" helper variants supply data, columns and rows; replacing them with the plain
      // helpers would change which rows are plotted.
      dataModel = new DefaultChartDataModel(
        createData1(dBm, "REPUTATION"),
        createColumns1(dBm, "VALUE_OF_OFFERING"),
        createRows1(dBm)
      );

      chart = new DefaultChart(dataModel, res.getString("Competitor_analysis1"));
      chart.setCoordSystem(new MMCoordSystem(dataModel));
      renderer = new MMPlotChartRenderer5(
        chart.getCoordSystem(),       //owner coord-system
        dataModel,
        new String[] {            //axis titles
          res.getString("Their_reputation"), //x axis title
          res.getString("Worse_Better"), //x axis low/high
          res.getString("Value_of_their"), //y axis title
          res.getString("Lower_Higher")  //y axis low/high
        },
        new String[] {
          res.getString("Improve_image"),
          res.getString("Promote_and_sell"),
          res.getString("No_danger_from_here"),
          res.getString("Dangerous_competitors"),
          "","","",""
        }
      );
      chart.addChartRenderer(renderer, 0);

      // Height still follows the competitor products row count, 22 pixels per row beyond the
      // first: 5 rows give DEF_HEIGHT + 88.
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
