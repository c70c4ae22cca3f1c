/*
 * Draws a 3x3 grid over the data range 0 to 9 on both axes and plots each non-NaN data value as a
 * pie slice of a circle, so points from several data sets at the same position share one circle.
 * The constructor calls initPoints, which groups set indices by untransformed data position in
 * pointSets. renderChart later looks each point up through getPointValues to pick the slice size
 * and start angle. drawCoordSystem stores the grid line pixel positions in fields that
 * drawRectangleComments reads, so it must run first.
 */
package de.brasatia.charting.render;

import de.brasatia.charting.CoordSystem;
import de.brasatia.charting.model.ChartDataModel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;
import java.util.Hashtable;
import java.util.Vector;

/**
* MMPlotChartRenderer1
 * 
 * <p>Renderer for a plot divided into a 3x3 grid.</p> 
 * <p>This renderer draws all points on the coordinate system.</p>
 */
public class MMPlotChartRenderer1 extends AbstractChartRenderer {
    /**
     * Replaced by the constructor argument; entries 0 and 1 are the vertical labels, 2 and 3 the
     * horizontal ones, and null skips drawing them.
     */
    private String[] axisComments =  {"Vertical 1","Vertical 2","Horizontal 1","Horizontal 2"};
    /**
     * Needs at least 18 entries: 0 to 8 are the first text line of each cell in row-major order
     * from the top left, and 9 to 17 are the second line.
     */
    private String[] rectangleComments;
    /**
     * Diameter in pixels of each point's circle.
     */
    protected double shapeSize = 20.;
    
  /**
  * Creates the plot renderer.
  * @param coordSystem a coordinate system in which the values are drawn.
  * @param model the data model to retrieve the data from.
  */
  public MMPlotChartRenderer1 (CoordSystem coordSystem, ChartDataModel model, String[] newAxisComments, String[] newRectangleComments) {
    super (coordSystem, model);
    axisComments = newAxisComments;
    rectangleComments = newRectangleComments;
    // Runs after super so the model is available; the grouping is built once here and reused on
    // every render.
    initPoints();
  }

  private void drawAxisComments(Graphics2D g) {
	  Rectangle r = getCoordSystem().getBounds();
	  String t1 = axisComments[0];
	  String t2 = axisComments[1];
	  Rectangle2D tB1 = g.getFont().getStringBounds(t1, new FontRenderContext(null,false,false));
	  Rectangle2D tB2 = g.getFont().getStringBounds(t2, new FontRenderContext(null,false,false));
	  
	  // Rotating by about minus pi/2 makes the text run bottom to top, and the x argument then
	  // counts along the negated vertical, so -height/2 - width/2 centres each label; e.g. height
	  // 300 and label width 80 give x = -190.
	  g.rotate(-1.570796);
	  g.drawString(t1,(int)(-r.getHeight()/2. - tB1.getWidth()/2.),15);
	  g.drawString(t2,(int)(-r.getHeight()/2. - tB2.getWidth()/2.),30);
	  // Rotates back so the horizontal labels and later drawing use the unrotated transform.
	  g.rotate(1.570796);
	  
	  t1 = axisComments[2];
	  t2 = axisComments[3];
	  tB1 = g.getFont().getStringBounds(t1, new FontRenderContext(null,false,false));
	  tB2 = g.getFont().getStringBounds(t2, new FontRenderContext(null,false,false));
	  // Both labels are centred on the bounds width; the second is drawn 12 pixels above the
	  // first.
	  g.drawString(t1,(int)(r.getWidth()/2 - tB1.getWidth()/2.),(int)r.getHeight()+5);
	  g.drawString(t2,(int)(r.getWidth()/2 - tB2.getWidth()/2.),(int)r.getHeight()-7);
  }

  private void drawCoordSystem(Graphics2D g, AffineTransform transform) {
	  g.setColor(Color.black);
	  Point2D p1 = new Point2D.Float();
	  Point2D p2 = new Point2D.Float();
	  transform.transform(new Point2D.Float(0,0),p1);
	  // The data corners (0,0) and (9,9) are mapped to pixels; y1 comes from the (9,9) corner and
	  // y2 from (0,0).
	  transform.transform(new Point2D.Float(9,9),p2);

	  x1 = p1.getX();
	  y1 = p2.getY();
	  x2 = p2.getX();
	  y2 = p1.getY();
	  g.setStroke(new BasicStroke(2.0f));
	  g.drawRect((int)x1,(int)y1,(int)(x2-x1),(int)(y2-y1));

	  // Splits the frame into thirds and offsets them by the left or top edge; e.g. x1 40 and x2
	  // 340 give x3 140 and x4 240.
	  x3 = (x2-x1)/3.;
	  x4 = 2.*x3;
	  y3 = (y2-y1)/3.;
	  y4 = 2.*y3;
	  x3 = x3 + x1;
	  y3 = y3 + y1;
	  x4 = x4 + x1;
	  y4 = y4 + y1;
	  g.setStroke(new BasicStroke(1.0f));
	  g.drawLine((int)x3,(int)y1, (int)x3,(int)y2);
	  g.drawLine((int)x4,(int)y1, (int)x4,(int)y2);
	  g.drawLine((int)x1,(int)y3, (int)x2,(int)y3);
	  g.drawLine((int)x1,(int)y4, (int)x2,(int)y4);
  }
  
  /**
   * Filled by drawCoordSystem and read by drawRectangleComments; they stay 0 until the first
   * render.
   */
  private double x1,x2,x3,y1,y2,y3,x4,y4;
  
  /**
   * Each label starts 5 pixels right of its cell's left edge, with baselines 15 and 30 pixels
   * below the cell's top line.
   */
  private void drawRectangleComments(Graphics2D g) {
	  g.setColor(Color.black);
	  g.drawString(rectangleComments[0],(int)x1+5,(int)y1+15);
	  g.drawString(rectangleComments[1],(int)x3+5,(int)y1+15);
	  g.drawString(rectangleComments[2],(int)x4+5,(int)y1+15);
	  g.drawString(rectangleComments[3],(int)x1+5,(int)y3+15);
	  g.drawString(rectangleComments[4],(int)x3+5,(int)y3+15);
	  g.drawString(rectangleComments[5],(int)x4+5,(int)y3+15);
	  g.drawString(rectangleComments[6],(int)x1+5,(int)y4+15);
	  g.drawString(rectangleComments[7],(int)x3+5,(int)y4+15);
	  g.drawString(rectangleComments[8],(int)x4+5,(int)y4+15);
	  
	  g.drawString(rectangleComments[9],(int)x1+5,(int)y1+30);
	  g.drawString(rectangleComments[10],(int)x3+5,(int)y1+30);
	  g.drawString(rectangleComments[11],(int)x4+5,(int)y1+30);
	  g.drawString(rectangleComments[12],(int)x1+5,(int)y3+30);
	  g.drawString(rectangleComments[13],(int)x3+5,(int)y3+30);
	  g.drawString(rectangleComments[14],(int)x4+5,(int)y3+30);
	  g.drawString(rectangleComments[15],(int)x1+5,(int)y4+30);
	  g.drawString(rectangleComments[16],(int)x3+5,(int)y4+30);
	  g.drawString(rectangleComments[17],(int)x4+5,(int)y4+30);
  }
  
  /**
  * The renderChart method does the whole work.
  * @param g the graphics surface to paint on.
  */
  public void renderChart (Graphics2D g) {
    ChartDataModel m = getChartDataModel();
    RowColorModel rcm = getRowColorModel(); 
    // draw the own axis comments
    if (axisComments != null) drawAxisComments(g);
    // correct the area of the coordinate system to let 12 pixels free at the left and bottom
    int leftMarginCorrection = 12;
    int bottomMarginCorrection = 12;
    Rectangle r = getCoordSystem().getBounds();
    // Moves the left edge right by 12 and trims 12 from the width and height, which frees the
    // bottom strip for the horizontal labels.
    getCoordSystem().setBounds(new Rectangle((int)r.getX()+leftMarginCorrection,(int)r.getY(),(int)r.getWidth()-leftMarginCorrection,(int)(r.getHeight()-bottomMarginCorrection)));
    // get the transformation to use
    AffineTransform transform = getTransform (0);
    
    drawCoordSystem(g,transform);
    // draw this plot
    
    // get dimensions
    int datasetcount=m.getDataSetNumber();
    // prepare some values for the loop
    Point2D dataPos2D=new Point2D.Float(0.0f, 0.0f);
    Point2D dataPos2DGen;
    boolean numericalcolumns=m.isColumnNumeric();
    float modelVal = 0.0f;
    // generate the Pie Charts
    for(int set = 0; set < datasetcount; set++) {
      // Only indices 1 to length-2 are plotted, so the first and last value of each set are never
      // drawn.
      for(int value = 1; value < m.getDataSetLength(set)-1; value++) {
    	  modelVal=m.getValueAt(set,value).floatValue();
    	  // skip NaN values
    	  if(modelVal==modelVal) {
    		  // compute the position
    		  if (numericalcolumns) dataPos2DGen=new Point2D.Float(((Number)(m.getColumnValueAt(set,value))).floatValue(), modelVal);
    		  else dataPos2DGen=new Point2D.Float(value, modelVal);
    		  // transform the position
    		  transform.transform (dataPos2DGen, dataPos2D);   

    		  if (dataPos2D!=null) { // draw a MMCircle
    			  RectangularShape shape = new Ellipse2D.Float();
    			  
    			  // construct arc
    			  shape.setFrame(
	                dataPos2D.getX()-(shapeSize/2.),
	                dataPos2D.getY()-(shapeSize/2.),
	                shapeSize,shapeSize);
	    			
    			  // low 4 bits: number of sets at this point, higher bits: index of this set
    			  int i = getPointValues(dataPos2DGen,set);
    			  // Example: three sets share a point and this set was added second, so i =
    			  // (1<<4)+3 = 19; i&15 = 3 gives 120 degrees and i>>4 = 1 starts the slice at
    			  // 120.
    			  double sizeOfPie = (360./(i&15));
    			  // Arc2D angles are in degrees, counter-clockwise from the positive x axis.
    			  Arc2D.Double arc = new Arc2D.Double(shape.getBounds2D(),(sizeOfPie)*(i>>4),sizeOfPie,Arc2D.PIE);
	    			
    			  // paint it
    			  g.setColor(rcm.getColor(set));
    			  g.fill(arc);
    		  }
			}
		}
	}
    
    // Drawn after the slices so the cell labels lie on top of them.
    drawRectangleComments(g);
  }
  
  /**
   * Keys are untransformed Point2D.Float positions, and Point2D equality compares coordinates, so
   * the same position from different sets shares one Vector of set indices in the order they were
   * added.
   */
  Hashtable pointSets = new Hashtable();
  
  /**
   * Repeats renderChart's loop bounds, NaN skip and position rule, so every point drawn later has
   * a key here.
   */
  private void initPoints() {
	  ChartDataModel m = getChartDataModel();    
	    int datasetcount=m.getDataSetNumber();
	    boolean numericalcolumns=m.isColumnNumeric();
	    Point2D dataPos2DGen;
	    float modelVal = 0.0f;
	    for(int set = 0; set < datasetcount; set++) {
	      for(int value = 1; value < m.getDataSetLength(set)-1; value++) {
	    	  modelVal=m.getValueAt(set,value).floatValue();
	    	  if(modelVal==modelVal) {
	    		  // compute the position
	    		  if (numericalcolumns) dataPos2DGen=new Point2D.Float(((Number)(m.getColumnValueAt(set,value))).floatValue(), modelVal);
	    		  else dataPos2DGen=new Point2D.Float(value, modelVal);
	    		  addPoint(dataPos2DGen,set);
	    	  }
	      }
	    }
  }
  
  /**
   * If one set has two values at the same position, its index is appended twice.
   */
  private void addPoint(Point2D p, int set) {
	  Object o = pointSets.get(p);
	  if (o==null) {
		  Vector v = new Vector();
		  v.add(new Integer(set));
		  pointSets.put(p,v);
	  }
	  else {
		  ((Vector)o).add(new Integer(set));
	  }
  }
  
  /**
   * indexOf returns the first occurrence of the set, and that index is packed above the low 4
   * bits, which hold the number of entries.
   */
  private int getPointValues(Point2D p, int set) {
	  Vector v = (Vector)pointSets.get(p);
	  return (v.indexOf(new Integer(set))<<4)+v.size();
  }
}
