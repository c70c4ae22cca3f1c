package de.brasatia.charting.render;

import com.melnodor.mm.main.MainApp;

import de.brasatia.charting.CoordSystem;
import de.brasatia.charting.model.ChartDataModel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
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
* MMPlotChartRenderer2
 * 
 * <p>Renderer for a plot divided into four quadrants, each marked with an image.</p> 
 * <p>This renderer draws all points on the coordinate system.</p>
 */
public class MMPlotChartRenderer2 extends AbstractChartRenderer {
    /**
     * Replaced by the constructor argument. When that is null, renderChart skips the axis
     * comments; otherwise at least four entries are read.
     */
    private String[] axisComments =  {"Vertical 1","Vertical 2","Horizontal 1","Horizontal 2"};
    /**
     * drawRectangleComments reads this without a null check and needs at least 8 entries.
     */
    private String[] rectangleComments;
    /**
     * Diameter in pixels of the circle drawn at each point.
     */
    protected double shapeSize = 20.;
    
  /**
  * Creates the plot renderer.
  * @param coordSystem a coordinate system in which the values are drawn.
  * @param model the data model to retrieve the data from.
  */
  public MMPlotChartRenderer2 (CoordSystem coordSystem, ChartDataModel model, String[] newAxisComments, String[] newRectangleComments) {
    super (coordSystem, model);
    axisComments = newAxisComments;
    rectangleComments = newRectangleComments;
    // The point table is filled only here. renderChart must compute each point with the same
    // mirroring as initPoints to find it in the table.
    initPoints();
  }

  /**
   * Entries 0 and 1 go up the left edge and 2 and 3 along the bottom. Each is centred on the
   * bounds before renderChart trims the margins.
   */
  private void drawAxisComments(Graphics2D g) {
	  Rectangle r = getCoordSystem().getBounds();
	  String t1 = axisComments[0];
	  String t2 = axisComments[1];
	  Rectangle2D tB1 = g.getFont().getStringBounds(t1, new FontRenderContext(null,false,false));
	  Rectangle2D tB2 = g.getFont().getStringBounds(t2, new FontRenderContext(null,false,false));
	  
	  // A quarter turn counter-clockwise makes x run up the left edge, so -height/2 - width/2
	  // centres the text vertically. E.g. height 400, text 60 wide: x = -230.
	  g.rotate(-1.570796);
	  g.drawString(t1,(int)(-r.getHeight()/2. - tB1.getWidth()/2.),15);
	  g.drawString(t2,(int)(-r.getHeight()/2. - tB2.getWidth()/2.),30);
	  // Turn back so the horizontal comments and the rest of the chart are drawn upright.
	  g.rotate(1.570796);
	  
	  t1 = axisComments[2];
	  t2 = axisComments[3];
	  tB1 = g.getFont().getStringBounds(t1, new FontRenderContext(null,false,false));
	  tB2 = g.getFont().getStringBounds(t2, new FontRenderContext(null,false,false));
	  g.drawString(t1,(int)(r.getWidth()/2 - tB1.getWidth()/2.),(int)r.getHeight()+5);
	  g.drawString(t2,(int)(r.getWidth()/2 - tB2.getWidth()/2.),(int)r.getHeight()-7);
  }

  /**
   * The model square 0..9 is the plot area. This also stores the frame and centre in x1..y3 for
   * drawRectangleComments and the images.
   */
  private void drawCoordSystem(Graphics2D g, AffineTransform transform) {
	  g.setColor(Color.black);
	  Point2D p1 = new Point2D.Float();
	  Point2D p2 = new Point2D.Float();
	  transform.transform(new Point2D.Float(0,0),p1);
	  transform.transform(new Point2D.Float(9,9),p2);

	  x1 = p1.getX();
	  // Device y grows downward, so model y 9 gives the top edge.
	  y1 = p2.getY();
	  x2 = p2.getX();
	  y2 = p1.getY();
	  g.setStroke(new BasicStroke(2.0f));
	  g.drawRect((int)x1,(int)y1,(int)(x2-x1),(int)(y2-y1));

	  Point2D p3 = new Point2D.Float();
	 // Model 4.5 is the middle of 0..9, so the two lines split the frame into four equal
	 // quadrants.
	 transform.transform(new Point2D.Double(4.5,4.5),p3);
	  x3 = p3.getX();
	  y3 = p3.getY();
	  g.setStroke(new BasicStroke(1.0f));
	  g.drawLine((int)x3,(int)y1, (int)x3,(int)y2);
	  g.drawLine((int)x1,(int)y3, (int)x2,(int)y3);
  }
  
  private double x1,x2,x3,y1,y2,y3;
  
  /**
   * Entries 0-3 label the quadrants top left, top right, bottom left, bottom right. Entries 4-7
   * form a second line 15 pixels lower in the same order.
   */
  private void drawRectangleComments(Graphics2D g) {
	  g.setColor(Color.black);
	  g.drawString(rectangleComments[0],(int)x1+5,(int)y1+15);
	  g.drawString(rectangleComments[1],(int)x3+5,(int)y1+15);
	  g.drawString(rectangleComments[2],(int)x1+5,(int)y3+15);
	  g.drawString(rectangleComments[3],(int)x3+5,(int)y3+15);
	  g.drawString(rectangleComments[4],(int)x1+5,(int)y1+30);
	  g.drawString(rectangleComments[5],(int)x3+5,(int)y1+30);
	  g.drawString(rectangleComments[6],(int)x1+5,(int)y3+30);
	  g.drawString(rectangleComments[7],(int)x3+5,(int)y3+30);
  }
  
  /**
  * The renderChart method does the whole work.
  * @param g the graphics surface to paint on.
  */
  public void renderChart (Graphics2D g) {
	  Image star = MainApp.getFrame().getToolkit().getImage(getClass().getResource("/icons/Star.png"));  
	  Image questionMark = MainApp.getFrame().getToolkit().getImage(getClass().getResource("/icons/QuestionMark.png"));
	  Image bull = MainApp.getFrame().getToolkit().getImage(getClass().getResource("/icons/Bull.png"));
	  Image wolf = MainApp.getFrame().getToolkit().getImage(getClass().getResource("/icons/Wolf.png"));

    ChartDataModel m = getChartDataModel();
    RowColorModel rcm = getRowColorModel(); 
    // draw the own axis comments
    if (axisComments != null) drawAxisComments(g);
    // correct the area of the coordinate system to let 12 pixels free at the left and bottom
    int leftMarginCorrection = 12;
    int bottomMarginCorrection = 12;
    Rectangle r = getCoordSystem().getBounds();
    // Takes 12 pixels from the current bounds, so the transform fetched next maps into the trimmed
    // area.
    getCoordSystem().setBounds(new Rectangle((int)r.getX()+leftMarginCorrection,(int)r.getY(),(int)r.getWidth()-leftMarginCorrection,(int)(r.getHeight()-bottomMarginCorrection)));
    // get the transformation to use
    AffineTransform transform = getTransform (0);
    
    // Must run before the images and labels, which use the positions this stores.
    drawCoordSystem(g,transform);
    // draw this plot
    
    // put the images in the fields
    MediaTracker mt = new MediaTracker(new Panel());
    mt.addImage(star, 1);
    mt.addImage(questionMark, 2);
    mt.addImage(bull, 3);
    mt.addImage(wolf, 4);
    try {
    	// Waiting until all four images are loaded lets getWidth and getHeight below return real
    	// sizes rather than -1.
    	mt.waitForAll();
    } catch(Exception ex ) { ex.printStackTrace(); }
    
    // Centres each image in its quadrant: star top left, questionMark top right, bull bottom left, wolf bottom
    // right. E.g. x1 40, x3 190, image 32 wide: x = 99 and 249.
    g.drawImage(star,(int)(x1 + ((x3-x1)/2.) - star.getWidth(null)/2),(int)(y1 + ((y3-y1)/2.) ) - star.getHeight(null)/2,null);
    g.drawImage(questionMark,(int)(x3 + ((x3-x1)/2.) - questionMark.getWidth(null)/2),(int)(y1 + ((y3-y1)/2.) ) - questionMark.getHeight(null)/2,null);
    g.drawImage(bull,(int)(x1 + ((x3-x1)/2.) - bull.getWidth(null)/2),(int)(y3 + ((y3-y1)/2.) ) - bull.getHeight(null)/2,null);
    g.drawImage(wolf,(int)(x3 + ((x3-x1)/2.) - wolf.getWidth(null)/2),(int)(y3 + ((y3-y1)/2.) ) - wolf.getHeight(null)/2,null);
    
    
    // get dimensions
    int datasetcount=m.getDataSetNumber();
    // prepare some values for the loop
    Point2D dataPos2D=new Point2D.Float(0.0f, 0.0f);
    Point2D dataPos2DGen;
    boolean numericalcolumns=m.isColumnNumeric();
    float modelVal = 0.0f;
    // generate the Pie Charts
    for(int set = 0; set < datasetcount; set++) {
      // The first and last entry of each set are never drawn. initPoints uses the same range.
      for(int value = 1; value < m.getDataSetLength(set)-1; value++) {
    	  modelVal=m.getValueAt(set,value).floatValue();
    	  // skip NaN values
    	  if(modelVal==modelVal) {
    		  // compute the position, mirrored on the horizontal axis
    		  if (numericalcolumns) dataPos2DGen=new Point2D.Float(9-((Number)(m.getColumnValueAt(set,value))).floatValue(), modelVal);
    		  else dataPos2DGen=new Point2D.Float(9-value, modelVal);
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
    			  // Each set at a shared point gets an equal slice. E.g. three sets, this one
    			  // second: i = 19, giving a 120 degree slice starting at 120. The count has 4
    			  // bits, so this holds for up to 15 sets per point.
    			  double sizeOfPie = (360./(i&15));
    			  Arc2D.Double arc = new Arc2D.Double(shape.getBounds2D(),(sizeOfPie)*(i>>4),sizeOfPie,Arc2D.PIE);
	    			
    			  // paint it
    			  g.setColor(rcm.getColor(set));
    			  g.fill(arc);
    		  }
			}
		}
	}
    
    drawRectangleComments(g);
  }
  
  /**
   * Maps a mirrored model position to a Vector of set indexes. Point2D equality compares
   * coordinates, so sets with the same column and value share one entry.
   */
  Hashtable pointSets = new Hashtable();
  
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
	    		  if (numericalcolumns) dataPos2DGen=new Point2D.Float(9-((Number)(m.getColumnValueAt(set,value))).floatValue(), modelVal);
	    		  else dataPos2DGen=new Point2D.Float(9-value, modelVal);
	    		  addPoint(dataPos2DGen,set);
	    	  }
	      }
	    }
  }
  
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
   * Packs this set's index above the low four bits and the entry's size into them.
   */
  private int getPointValues(Point2D p, int set) {
	  Vector v = (Vector)pointSets.get(p);
	  return (v.indexOf(new Integer(set))<<4)+v.size();
  }
}
