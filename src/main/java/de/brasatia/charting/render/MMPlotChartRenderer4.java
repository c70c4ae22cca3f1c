package de.brasatia.charting.render;

import de.brasatia.charting.CoordSystem;
import de.brasatia.charting.model.ChartDataModel;

import java.awt.geom.Point2D;

/**
* MMPlotChartRenderer4
 * 
 * <p>Renderer for a plot divided into four quadrants, each with a caption, with the vertical
 * axis mirrored: high values lie at the bottom.</p> 
 * <p>This renderer draws all points on the coordinate system.</p>
 */
public class MMPlotChartRenderer4 extends MMPlotChartRenderer {

  /**
  * Creates the plot renderer.
  * @param coordSystem a coordinate system in which the values are drawn.
  * @param model the data model to retrieve the data from.
  */
  public MMPlotChartRenderer4 (CoordSystem coordSystem, ChartDataModel model, String[] newAxisComments, String[] newRectangleComments) {
    super (coordSystem, model, newAxisComments, newRectangleComments);
  }

  /**
   * Mirrored on the vertical axis: value 0 lies at the top edge, value 9 at the bottom.
   */
  protected Point2D getPlotPosition(float column, float value) {
	  return new Point2D.Float(column, 9-value);
  }
}
