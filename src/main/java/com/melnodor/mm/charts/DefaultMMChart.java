/*
 * Abstract base for the chart classes: it turns rows of the DBm product datasets into label and
 * value arrays and renders the chart held in its fields. Subclasses build their data through the
 * protected builders in init, store the result in chart and renderer, and then rely on
 * getPngStream, getImage, paintImageOnGraphics and createPNG to output it. The builders move the
 * competitor dataset's cursor with first() and next(), and read the our-products dataset at
 * whatever row is current. Every rendering method catches any exception, prints its stack trace
 * and returns null or nothing.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import de.brasatia.charting.ChartEncoder;
import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.Legend;
import de.brasatia.charting.render.AbstractChartRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ResourceBundle;

public abstract class DefaultMMChart implements MMChart {

    /**
     * Created on the first getImage call and reused by every later one, so its size comes from the
     * chart bounds at that first call.
     */
    BufferedImage bimg;
    
    public DefaultMMChart () {
        bimg = null;    
        System.out.println("Creating " + this.toString() + "()");
    }
    
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
	/**
	 * Default bounds applied before PNG export and before painting onto a Graphics.
	 */
	public static final int DEF_WIDTH = 420;
    public static final int DEF_HEIGHT = 400;
    
    DefaultChart chart;
	AbstractChartRenderer renderer;
    
    /**
     * VALUE_OF_OFFERING is computed by DBm rather than read as a column; any other name is read as
     * an int from the current our-products row.
     */
    private double getRateOur(DBm dBm, String column){
 		if(column.equals("VALUE_OF_OFFERING"))
 		return dBm.valueOfOffering();
 		else 
 		return dBm.getOurProductsQDS().getInt(column);
 	}
 	private double getRateCompetitor(DBm dBm, String column){
 		if(column.equals("VALUE_OF_OFFERING")){
 		return dBm.valueOfCompetitorOffering();
 		}
 		else{
 		return dBm.getCompetitorProducsQDS().getInt(column);
        }
 	}
	
	/**
	 * Labels for the series built by createData: index 0 is our product and index i+1 is
	 * competitor i in dataset order, so the length is competitors + 1 (one entry when there are no
	 * competitors).
	 */
	protected String[] createRows(DBm dBm){
		int nCompetitor = dBm.getCompetitorProducsQDS().getRowCount();
		
		String[] rows = new String[nCompetitor + 1];
				
		rows[0] = dBm.getOurProductsQDS().getString("NAME");
		dBm.getCompetitorProducsQDS().first();
		for(int i = 0; i < nCompetitor; i++){
			rows[i + 1] = dBm.getCompetitorProducsQDS().getString("NAME");
			dBm.getCompetitorProducsQDS().next();
		}
		
		return rows;
	}
	
	/**
	 * Competitor names only, with no entry for our product, matching the series of createData1 and
	 * createColumns1.
	 */
	protected String[] createRows1(DBm dBm){
		int nCompetitor = dBm.getCompetitorProducsQDS().getRowCount();
		
		String[] rows = new String[nCompetitor];
				
		dBm.getCompetitorProducsQDS().first();
		for(int i = 0; i < nCompetitor; i++){
			rows[i] = dBm.getCompetitorProducsQDS().getString("NAME");
			dBm.getCompetitorProducsQDS().next();
		}
		
		return rows;
	}
	
	// The first and last entries pin the axis range; the values sit in between.
	protected double[] createColumns(DBm dBm, String column){
		int nCompetitor = dBm.getCompetitorProducsQDS().getRowCount();
		// With two competitors the array has five entries, [0, our-1, c1-1, c2-1, 9]; for example,
		// a rating of 5 is stored as 4.
		double[] columns = new double[nCompetitor + 3];
		
		columns[0] = 0;
		columns[nCompetitor + 2] = 9;
		columns[1] = getRateOur(dBm, column) - 1;
		
		dBm.getCompetitorProducsQDS().first();
		for(int i = 0; i < nCompetitor; i++){
		  columns[i + 2] = getRateCompetitor(dBm, column) - 1;
		  dBm.getCompetitorProducsQDS().next();
		}
		
		return columns;
	}
	
	/**
	 * Same layout as createColumns but without our product: [-9, c1-our, ..., cn-our, 9], so each
	 * competitor is placed relative to our product at zero. For example, our rating 6 and
	 * competitor rating 4 give -2.
	 */
	protected double[] createColumns1(DBm dBm, String column){
		int nCompetitor = dBm.getCompetitorProducsQDS().getRowCount();
		double[] columns = new double[nCompetitor + 2];
		
		columns[0] = -9;
		columns[nCompetitor + 1] = 9;
		
	    double ourRate = getRateOur(dBm, column);
		 	    
		dBm.getCompetitorProducsQDS().first();
	
		for(int i = 0; i < nCompetitor; i++){
		    
		    columns[i + 1] = getRateCompetitor(dBm, column) - ourRate;
			dBm.getCompetitorProducsQDS().next();
		}
		
		return columns;
	}
	
	// One row per product; only that product's cell holds a value, the others are NaN.
	protected double[][] createData(DBm dBm, String column){
		int nCompetitor = dBm.getCompetitorProducsQDS().getRowCount();
		// Rows match createRows and columns match createColumns, and each row keeps 0 and 9 at its
		// ends so every series spans the same range. With two competitors: row 0 [0, our-1, NaN,
		// NaN, 9], row 1 [0, NaN, c1-1, NaN, 9], row 2 [0, NaN, NaN, c2-1, 9].
		double[][] data = new double[nCompetitor + 1][nCompetitor + 3];
		dBm.getCompetitorProducsQDS().first();
              
		for(int i = 0; i < nCompetitor + 1; i++){
			data[i][0] = 0;
			data[i][nCompetitor + 2] = 9;
			if(i == 0){
			    
				// Reads the column directly, so the VALUE_OF_OFFERING case of getRateOur
				// does not apply here.
				data[0][1] = dBm.getOurProductsQDS().getInt(column) - 1 ;
				
				for(int j = 0; j < nCompetitor; j++){
				  data[0][j+2] = Double.NaN;
				}
				
			}
			else{
				data[i][1] = Double.NaN;
				
				for(int j = 0; j < nCompetitor; j++){
					if(i - 1 == j){
					  data[i][j+2] = dBm.getCompetitorProducsQDS().getInt(column) - 1;
					}
					else{
					  data[i][j+2] = Double.NaN;
					}
				}
				// The cursor advances only in competitor rows, because row 0 reads the
				// our-products dataset; this keeps row i on competitor i-1.
				dBm.getCompetitorProducsQDS().next();
			}
		}
		return data;
	}
	
	protected double[][] createData1(DBm dBm, String column){
		int nCompetitor = dBm.getCompetitorProducsQDS().getRowCount();
		// Rows match createRows1 and columns match createColumns1. With two competitors: row 0
		// [-9, c1-our, NaN, 9], row 1 [-9, NaN, c2-our, 9].
		double[][] data = new double[nCompetitor][nCompetitor + 2];
		dBm.getCompetitorProducsQDS().first();
              
		// Read directly from the column, so VALUE_OF_OFFERING gets no special handling here,
		// unlike createColumns1.
		int ourVal = dBm.getOurProductsQDS().getInt(column);
		
		for(int i = 0; i < nCompetitor; i++){
		    data[i][0] = -9;
			data[i][nCompetitor + 1] = 9;
			
			data[i][1] = Double.NaN;
							
			for(int j = 0; j < nCompetitor; j++){
				if(i == j){
				  data[i][j + 1] = dBm.getCompetitorProducsQDS().getInt(column) - ourVal;
				}
				else{
				  data[i][j + 1] = Double.NaN;
				}
			}
			dBm.getCompetitorProducsQDS().next();
		}
		return data;
	}
	
    public DefaultChart getChart() {
    	return chart;
    }
    public AbstractChartRenderer getRenderer(){
    	return renderer;
    }
    
    /**
     * Resets the bounds to the defaults and encodes the PNG into memory; returns null if encoding
     * fails.
     */
    public ByteArrayInputStream getPngStream(){
        try{
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            chart.setBounds(new Rectangle(DEF_WIDTH, DEF_HEIGHT));
            ChartEncoder.createPNG(baos, chart);
            return new ByteArrayInputStream(baos.toByteArray());
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
        
    }
    public Image getImage(Color clr) {
    	// The background colour stays set on the chart and affects later renderings as well.
    	chart.setBackgroundColor(clr);
    	return getImage();
    }

    public Image getImage(){
        try{
            Rectangle r = chart.getBounds();
            // Later calls draw over the same buffer, so every returned image is the same object
            // and each call overwrites its contents.
            if(bimg == null){
                bimg = new BufferedImage((int)r.getWidth(), (int)r.getHeight(), BufferedImage.TYPE_INT_RGB);
            	System.err.println("new class " + this.getClass());
            }
            Graphics2D grafx = bimg.createGraphics();
            
            chart.render(grafx);
            grafx.dispose();
            return bimg;
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * Applies the default bounds, title font and legend font, then draws the chart with its origin
     * at (x, y). The legend check is needed because several subclasses set the legend to null.
     */
    public void paintImageOnGraphics(Graphics g, int x, int y){
        try{
            chart.setBounds(new Rectangle(DEF_WIDTH, DEF_HEIGHT));
            chart.getTitle().setFont(new Font("Arial", Font.BOLD, 14));
            
            Legend l = chart.getLegend();
            if(l != null){
            l.setFont(new Font("Arial",Font.PLAIN, 12));
            }
            
            // The origin is shifted for the render and shifted back afterwards, so the caller's
            // Graphics keeps its original origin.
            g.translate(x, y);
            chart.render((Graphics2D)g);
            g.translate(-x, -y);
                        
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }
    public void createPNG(String fileName){
        // try-with-resources closes the file even when encoding throws; the bounds and title font
        // match paintImageOnGraphics.
        try(FileOutputStream ofs = new FileOutputStream(fileName)){
            chart.setBounds(new Rectangle(DEF_WIDTH, DEF_HEIGHT));
            chart.getTitle().setFont(new Font("Arial", Font.BOLD, 14));
            ChartEncoder.createPNG(ofs, chart);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

}
