package de.brasatia.charting.render;

import de.brasatia.charting.CoordSystem;
import de.brasatia.charting.model.ChartDataModel;

/**
* MMPlotChartRenderer5
 * 
 * <p>Renderer for a plot of differences (competitor minus ours) from -9 to 9 on both axes,
 * divided into four quadrants at 0, each with a caption.</p> 
 * <p>This renderer draws all points on the coordinate system, without mirroring. The model holds
 * the competitors only, so our own product is the centre of the plot.</p>
 */
public class MMPlotChartRenderer5 extends MMPlotChartRenderer {

  /**
  * Creates the plot renderer.
  * @param coordSystem a coordinate system in which the values are drawn.
  * @param model the data model to retrieve the data from.
  */
  public MMPlotChartRenderer5 (CoordSystem coordSystem, ChartDataModel model, String[] newAxisComments, String[] newRectangleComments) {
    super (coordSystem, model, newAxisComments, newRectangleComments);
  }

  /**
   * A competitor can be at most 9 below ours.
   */
  protected float getMinimum() {
	  return -9f;
  }

  /**
   * A competitor can be at most 9 above ours.
   */
  protected float getMaximum() {
	  return 9f;
  }
}
