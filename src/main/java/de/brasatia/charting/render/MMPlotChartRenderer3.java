package de.brasatia.charting.render;

import de.brasatia.charting.CoordSystem;
import de.brasatia.charting.model.ChartDataModel;

import java.awt.geom.Point2D;

/**
* MMPlotChartRenderer3
 * 
 * <p>Renderer for a plot divided into four quadrants, each with a caption, with the horizontal
 * axis mirrored: high column values lie at the left.</p> 
 * <p>This renderer draws all points on the coordinate system.</p>
 */
public class MMPlotChartRenderer3 extends MMPlotChartRenderer {

  /**
  * Creates the plot renderer.
  * @param coordSystem a coordinate system in which the values are drawn.
  * @param model the data model to retrieve the data from.
  */
  public MMPlotChartRenderer3 (CoordSystem coordSystem, ChartDataModel model, String[] newAxisComments, String[] newRectangleComments) {
    super (coordSystem, model, newAxisComments, newRectangleComments);
  }

  /**
   * Mirrored on the horizontal axis, as MMPlotChartRenderer2 does: column 0 lies at the right
   * edge, column 9 at the left.
   */
  protected Point2D getPlotPosition(float column, float value) {
	  return new Point2D.Float(9-column, value);
  }
}
