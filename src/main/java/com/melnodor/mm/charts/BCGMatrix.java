/*
 * Builds the BCG matrix chart from the shared data module. init reads the MARKET_GROWTH and
 * MARKET_SHARE_RELATIVE values and the row set through helpers inherited from DefaultMMChart and
 * wraps them in a DefaultChartDataModel. It then attaches an MMPlotChartRenderer2 with localized
 * axis titles. The constructor fetches the data module before calling init, and init can be called
 * again later to rebuild the chart from current data.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.MMCoordSystem;
import de.brasatia.charting.model.DefaultChartDataModel;
import de.brasatia.charting.render.MMPlotChartRenderer2;

import java.awt.Rectangle;
import java.util.ResourceBundle;

public class BCGMatrix extends DefaultMMChart {                    
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
  DBm dBm;
  DefaultChartDataModel dataModel;

  public BCGMatrix() {
    try {
      // jbInit must run first because init dereferences dBm; if jbInit throws, init is skipped and
      // no chart is built.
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
        createData(dBm, "MARKET_GROWTH"),
        createColumns(dBm, "MARKET_SHARE_RELATIVE"),
        createRows(dBm)
      );

      chart = new DefaultChart(dataModel, res.getString("BCG_Matrix"));
      chart.setCoordSystem(new MMCoordSystem(dataModel));
      // The second array holds eight strings, all empty here, where CompetitiveAdvantage fills its
      // first four with labels.
      renderer = new MMPlotChartRenderer2(
        chart.getCoordSystem(),       //owner coord-system
        dataModel,
        new String[] {            //axis titles
          res.getString("Market_Growth"), //x axis title
          res.getString("Low_High"), //x axis low/high
          res.getString("Market_Share"), //y axis title
          res.getString("High_Low1") //y axis low/high
        },
        new String[] {
          "","","","",
          "","","",""
        }
      );
      chart.addChartRenderer(renderer, 0);

      // Height grows 22 pixels per competitor product row beyond the first: 4 rows give DEF_HEIGHT
      // + 66, and 0 rows give DEF_HEIGHT - 22.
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
