package com.melnodor.mm.lib.html;

import com.melnodor.mm.charts.DefaultMMChart;
import com.melnodor.util.html.ImageProtocolRegister;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.InlineView;

public class CustomHtmlEditorKit extends HTMLEditorKit {

     /**
      * One factory instance serves every document this kit builds.
      */
     private final CustomHTMLFactory factory = new CustomHTMLFactory();

     public class CustomHTMLFactory extends HTMLEditorKit.HTMLFactory {
          public View create( Element elem ) {
               Object o = elem.getAttributes().getAttribute( StyleConstants.NameAttribute );
               if ( o instanceof HTML.Tag ) {
                    HTML.Tag tag = ( HTML.Tag )o;
                    if ( tag == HTML.Tag.IMG ) {
                         return new MyImageHtmlView( elem, (String)elem.getAttributes().getAttribute(HTML.Attribute.SRC) ); // работи като imageview
                    }
               }
               return super.create( elem );
          }
     }

	private static CustomHtmlEditorKit instance = null;
    ImageProtocolRegister ipr = ImageProtocolRegister.getInstance();
    private CustomHtmlEditorKit() {
        super();
        ipr.registerProtocol(ImageGeneratorImpl.CHART_PROTOCOL,new ImageGeneratorImpl());
        ipr.registerProtocol(ImageGeneratorImpl.IMAGE_FILE_PROTOCOL,new ImageGeneratorImpl());
    }
	/**
	 * Not synchronized, so it relies on being called from a single thread, such as the Swing event
	 * thread.
	 */
	static CustomHtmlEditorKit getInstance() {
		if (instance == null){
			instance = new CustomHtmlEditorKit();
		}
		return instance;
	}


     private class MyImageHtmlView extends InlineView {
		Image img = null;
		DefaultMMChart chart = null;

          MyImageHtmlView( Element e, String src ) {

               super( e );
               try {
				if(src != null && src.startsWith(ImageGeneratorImpl.CHART_PROTOCOL)){
					chart = (DefaultMMChart) Class.forName(src.substring(ImageGeneratorImpl.CHART_PROTOCOL.length())).newInstance();
				}else{
	                    img = ipr.getImage(src);
				}
               } catch ( Exception ex ) {
                    // Any failure here prints the stack trace and ends the application.
                    ex.printStackTrace();
				System.exit(0);
               }
          }
		
          public void paint( Graphics g, Shape allocation ) {
			Rectangle r = allocation.getBounds();
			if(chart != null){
				Image chartImage = chart.getImage();
	          	// The chart image is fetched again on every paint and drawn at its own size rather
	          	// than scaled to the allocation.
	          	g.drawImage( chartImage, r.x, r.y,chartImage.getWidth(null),chartImage.getHeight(null), null );
			}else {
	          	g.drawImage( img, r.x, r.y, img.getWidth(null),img.getHeight(null), null );
			}
          }

          public float getPreferredSpan( int axis ) {
			if(img!=null) {
	               if ( axis == View.X_AXIS ) {
	                    return img.getWidth( null );
	               } else {
	                    return img.getHeight( null );
	               }
			}else {
	               if ( axis == View.X_AXIS ) {
	                    return chart.getImage().getWidth( null );
	               } else {
	                    return chart.getImage().getHeight( null );
	               }
			}
          }
     }
     public ViewFactory getViewFactory() {
          return factory;
     }
}
