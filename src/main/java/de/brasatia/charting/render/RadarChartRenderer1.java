package de.brasatia.charting.render;

import de.brasatia.charting.model.ChartDataModel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* RadarChartRenderer1
 * 
 * <p>Renderer for a radar chart: one spoke per column, starting at the top and going clockwise,
 * each labelled with its column; grid rings on a 0..10 scale; one polygon per data set in the
 * set's colour.</p> 
 * <p>It needs no coordinate system: it draws into the bounds the chart gives it.</p>
 */
public class RadarChartRenderer1 extends AbstractChartRenderer {
    /**
     * Value at the outer ring. Raised to the largest value when a value lies beyond it.
     */
    protected double scaleMaximum = 10.;
    /**
     * Distance in pixels between a spoke's end and its label.
     */
    protected int labelGap = 6;
    /**
     * Labels wider than this many pixels are broken into lines at the spaces.
     */
    protected int maxLabelWidth = 90;
    /**
     * Diameter in pixels of the dot drawn at each value.
     */
    protected double shapeSize = 6.;

  /**
  * Creates the radar renderer.
  * @param model the data model to retrieve the data from; the columns are the spokes.
  */
  public RadarChartRenderer1 (ChartDataModel model) {
    super (model);
  }

  /**
   * Breaks the text at spaces into lines not wider than maxLabelWidth. A single word wider than
   * that stays on a line of its own.
   */
  private String[] splitLabel(String text, FontMetrics fm) {
	  Vector lines = new Vector();
	  StringTokenizer st = new StringTokenizer(text, " ");
	  String line = "";
	  while (st.hasMoreTokens()) {
		  String word = st.nextToken();
		  String longer = line.length() == 0 ? word : line + " " + word;
		  if (line.length() > 0 && fm.stringWidth(longer) > maxLabelWidth) {
			  lines.add(line);
			  line = word;
		  }
		  else line = longer;
	  }
	  if (line.length() > 0 || lines.isEmpty()) lines.add(line);
	  return (String[])lines.toArray(new String[lines.size()]);
  }

  private int widthOf(String[] lines, FontMetrics fm) {
	  int w = 0;
	  for (int i = 0; i < lines.length; i++) w = Math.max(w, fm.stringWidth(lines[i]));
	  return w;
  }

  /**
   * The largest radius at which every label still fits in the bounds. A label beside a spoke
   * pointing left or right is aligned to the spoke's end, one at the top or bottom is centred on it.
   */
  private double computeRadius(Rectangle r, String[][] labels, FontMetrics fm) {
	  int spokes = labels.length;
	  double radius = Math.min(r.getWidth(), r.getHeight()) / 2.;
	  for (int i = 0; i < spokes; i++) {
		  double angle = getAngle(i, spokes);
		  double cos = Math.abs(Math.cos(angle));
		  double sin = Math.abs(Math.sin(angle));
		  double w = widthOf(labels[i], fm);
		  double h = labels[i].length * fm.getHeight();
		  // horizontally
		  if (cos > 0.3) radius = Math.min(radius, (r.getWidth()/2. - labelGap - w - 10) / cos);
		  else if (cos > 0.001) radius = Math.min(radius, (r.getWidth()/2. - w/2. - 10) / cos);
		  // vertically
		  if (sin > 0.3) radius = Math.min(radius, (r.getHeight()/2. - labelGap - h - 2) / sin);
		  else if (sin > 0.001) radius = Math.min(radius, (r.getHeight()/2. - h/2. - 2) / sin);
	  }
	  return Math.max(20., radius);
  }

  /**
   * Spoke 0 points up; the others follow clockwise at equal angles. Device y grows downward, so a
   * growing angle turns clockwise on the screen.
   */
  private double getAngle(int spoke, int spokes) {
	  return -Math.PI/2. + 2.*Math.PI*spoke/spokes;
  }

  /**
   * Draws the label lines of a spoke just beyond its end.
   */
  private void drawLabel(Graphics2D g, String[] lines, double angle, double x, double y) {
	  FontMetrics fm = g.getFontMetrics();
	  double cos = Math.cos(angle);
	  double sin = Math.sin(angle);
	  x += cos * labelGap;
	  y += sin * labelGap;
	  int h = lines.length * fm.getHeight();
	  double top;
	  if (sin < -0.3) top = y - h;          // above the spoke's end
	  else if (sin > 0.3) top = y;          // below it
	  else top = y - h/2.;                  // beside it
	  for (int l = 0; l < lines.length; l++) {
		  int w = fm.stringWidth(lines[l]);
		  double left;
		  if (cos > 0.3) left = x;           // right of the spoke's end
		  else if (cos < -0.3) left = x - w; // left of it
		  else left = x - w/2.;              // centred on it
		  g.drawString(lines[l], (int)left, (int)(top + l*fm.getHeight() + fm.getAscent()));
	  }
  }

  /**
  * The renderChart method does the whole work.
  * @param g the graphics surface to paint on.
  */
  public void renderChart (Graphics2D g) {
    ChartDataModel m = getChartDataModel();
    RowColorModel rcm = getRowColorModel();
    Rectangle r = getBounds();
    FontMetrics fm = g.getFontMetrics();

    // get dimensions: every column of the longest set is a spoke
    int datasetcount = m.getDataSetNumber();
    int spokes = 0;
    for (int set = 0; set < datasetcount; set++) spokes = Math.max(spokes, m.getDataSetLength(set));
    if (spokes < 3) return;

    // the scale reaches the largest value when that lies beyond 10
    double max = scaleMaximum;
    for (int set = 0; set < datasetcount; set++)
      for (int value = 0; value < m.getDataSetLength(set); value++) {
        double v = m.getValueAt(set, value).doubleValue();
        if (v == v && v > max) max = v;
      }

    String[][] labels = new String[spokes][];
    for (int i = 0; i < spokes; i++) {
      Object o = m.getColumnValueAt(0, i);
      labels[i] = splitLabel(o == null ? "" : o.toString(), fm);
    }
    double radius = computeRadius(r, labels, fm);
    double cx = r.getX() + r.getWidth()/2.;
    double cy = r.getY() + r.getHeight()/2.;

    // grid rings at every unit, a stronger one every five units, numbered every two
    g.setStroke(new BasicStroke(1.0f));
    for (int ring = 1; ring <= (int)Math.floor(max); ring++) {
      Polygon p = new Polygon();
      for (int i = 0; i < spokes; i++) {
        double a = getAngle(i, spokes);
        p.addPoint((int)Math.round(cx + Math.cos(a)*radius*ring/max), (int)Math.round(cy + Math.sin(a)*radius*ring/max));
      }
      g.setColor(ring % 5 == 0 ? Color.gray : Color.lightGray);
      g.drawPolygon(p);
    }
    g.setColor(Color.gray);
    for (int ring = 2; ring <= (int)Math.floor(max); ring += 2) {
      g.drawString(String.valueOf(ring), (int)(cx + 3), (int)(cy - radius*ring/max + fm.getAscent()));
    }

    // spokes and their labels
    for (int i = 0; i < spokes; i++) {
      double a = getAngle(i, spokes);
      double ex = cx + Math.cos(a)*radius;
      double ey = cy + Math.sin(a)*radius;
      g.setColor(Color.darkGray);
      g.drawLine((int)Math.round(cx), (int)Math.round(cy), (int)Math.round(ex), (int)Math.round(ey));
      g.setColor(Color.black);
      drawLabel(g, labels[i], a, ex, ey);
    }

    // one polygon per set; a NaN value is drawn at the centre
    for (int set = 0; set < datasetcount; set++) {
      Polygon p = new Polygon();
      for (int i = 0; i < m.getDataSetLength(set); i++) {
        double v = m.getValueAt(set, i).doubleValue();
        if (v != v || v < 0) v = 0;
        double a = getAngle(i, spokes);
        p.addPoint((int)Math.round(cx + Math.cos(a)*radius*v/max), (int)Math.round(cy + Math.sin(a)*radius*v/max));
      }
      Color c = rcm.getColor(set);
      g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), 50));
      g.fillPolygon(p);
      g.setColor(c);
      g.setStroke(new BasicStroke(2.0f));
      g.drawPolygon(p);
      for (int i = 0; i < p.npoints; i++) {
        g.fillOval((int)Math.round(p.xpoints[i] - shapeSize/2.), (int)Math.round(p.ypoints[i] - shapeSize/2.), (int)shapeSize, (int)shapeSize);
      }
    }
  }
}
