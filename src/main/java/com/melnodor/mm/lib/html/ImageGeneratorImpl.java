package com.melnodor.mm.lib.html;

import com.melnodor.mm.charts.DefaultMMChart;
import com.melnodor.util.html.ImageGenerator;

import java.awt.Image;

import javax.swing.ImageIcon;

public class ImageGeneratorImpl implements ImageGenerator {

    public static final String CHART_PROTOCOL ="chart://";
    public static final String IMAGE_FILE_PROTOCOL ="imageFile://";

	ImageGeneratorImpl(){
	}

	public Image getImage(String src) {
		if(src.startsWith(CHART_PROTOCOL)){
			DefaultMMChart chart = null;
			try {
				chart = 	(DefaultMMChart) Class.forName(src.substring(CHART_PROTOCOL.length())).newInstance();
			}catch (Exception ex) {
				// If the chart cannot be created or the resource cannot be loaded, the stack trace
				// is printed and the application ends.
				ex.printStackTrace();
				System.exit(0);
			}
			return chart.getImage();
		}
		if(src.startsWith(IMAGE_FILE_PROTOCOL)){
			try {
				return new ImageIcon(getClass().getResource(src.substring(IMAGE_FILE_PROTOCOL.length()))).getImage();
			}catch (Exception ex) {
				System.err.println(src);
				ex.printStackTrace();
				System.exit(0);
			}
		}
		return null;
	}
}
