package de.brasatia.charting;

import de.brasatia.charting.model.ChartDataModel;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

/**
 * MMCoordSystem
 *
 * <p>Coordinate system of the MM plot charts. It draws nothing itself: the MM renderers draw the
 * frame, the grid and all texts.</p>
 * <p>The model range is taken from the extremes of the column values (horizontal) and of the data
 * values (vertical), NaN values skipped. The charts pin the ends of each data set (0 and 9, or -9
 * and 9), so the range is the plot square.</p>
 */
public class MMCoordSystem extends CoordSystem {
    /**
     * Room at the left for the two vertical axis comments, which the renderers draw at device x
     * 15 and 30. The renderers take another 12 pixels before asking for the transform.
     */
    protected int leftInset = 28;
    /**
     * Room at the right edge.
     */
    protected int rightInset = 12;
    /**
     * The bounds start at the top edge of the chart, so this keeps the plot under the title.
     */
    protected int topInset = 42;
    /**
     * Room at the bottom for the two horizontal axis comments, which the renderers draw 7 pixels
     * above and 5 pixels below the bottom of the bounds. The renderers take another 12 pixels
     * before asking for the transform.
     */
    protected int bottomInset = 14;

    private double minX, maxX, minY, maxY;

  /**
   * Creates the coordinate system and takes its range from the model.
   * @param model the data model whose values are drawn in this coordinate system.
   */
  public MMCoordSystem(ChartDataModel model) {
    initRange(model);
  }

  /**
   * Scans every value of every set. Without numeric columns the position in the set is the
   * horizontal value, as the renderers do. An empty or flat range is widened by one on each side.
   */
  private void initRange(ChartDataModel m) {
	  boolean numericalcolumns = m.isColumnNumeric();
	  minX = Double.POSITIVE_INFINITY;
	  maxX = Double.NEGATIVE_INFINITY;
	  minY = Double.POSITIVE_INFINITY;
	  maxY = Double.NEGATIVE_INFINITY;
	  for (int set = 0; set < m.getDataSetNumber(); set++) {
		  for (int value = 0; value < m.getDataSetLength(set); value++) {
			  double y = m.getValueAt(set, value).doubleValue();
			  // skip NaN values
			  if (y == y) {
				  minY = Math.min(minY, y);
				  maxY = Math.max(maxY, y);
			  }
			  double x = numericalcolumns ? ((Number)m.getColumnValueAt(set, value)).doubleValue() : value;
			  if (x == x) {
				  minX = Math.min(minX, x);
				  maxX = Math.max(maxX, x);
			  }
		  }
	  }
	  if (minX > maxX) { minX = 0; maxX = 1; }
	  if (minY > maxY) { minY = 0; maxY = 1; }
	  if (minX == maxX) { minX -= 1; maxX += 1; }
	  if (minY == maxY) { minY -= 1; maxY += 1; }
  }

  public double getMinX() { return minX; }
  public double getMaxX() { return maxX; }
  public double getMinY() { return minY; }
  public double getMaxY() { return maxY; }

  /**
   * Maps the model range onto the current bounds less the insets, with y growing upward. It is
   * computed from the bounds at the time of the call, so the renderers can trim the bounds first.
   * E.g. bounds 12,0,408,336 and range 0..9: model (0,0) goes to device (40,322), (9,9) to
   * (408,42).
   * @param axis the axis; all axes share one transform here.
   */
  public AffineTransform getTransform(int axis) {
	  Rectangle r = getBounds();
	  double left = r.getX() + leftInset;
	  double bottom = r.getY() + r.getHeight() - bottomInset;
	  double width = Math.max(1., r.getWidth() - leftInset - rightInset);
	  double height = Math.max(1., r.getHeight() - topInset - bottomInset);
	  double sx = width / (maxX - minX);
	  double sy = height / (maxY - minY);
	  // device x = left + (x - minX) * sx, device y = bottom - (y - minY) * sy
	  return new AffineTransform(sx, 0., 0., -sy, left - minX * sx, bottom + minY * sy);
  }
}
