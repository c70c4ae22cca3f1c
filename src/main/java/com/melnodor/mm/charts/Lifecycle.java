/*
 * Builds no chart: it chooses one of four prebuilt stage images from the LIFECYCLE code of the
 * current our-products row. The images are loaded when the object is created, from a folder named
 * after the default locale's language. init does nothing, so chart and renderer stay null.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.database.DBm;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.Locale;
import java.util.ResourceBundle;

public class Lifecycle extends DefaultMMChart{
	static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    DBm dBm;

    /**
     * The language is read once at construction, so a later change of the default locale does not
     * change which images are used.
     */
    String lang = Locale.getDefault().getLanguage();

    Image imageI = Toolkit.getDefaultToolkit().getImage(getClass().getResource
    		("/reports/" + lang + "/Charts/IntroductoryStage.png"));
    Image imageG = Toolkit.getDefaultToolkit().getImage(getClass().getResource
    		("/reports/" + lang + "/Charts/GrowthStage.png"));
    Image imageM = Toolkit.getDefaultToolkit().getImage(getClass().getResource
    		("/reports/" + lang + "/Charts/MaturityStage.png"));
    Image imageD = Toolkit.getDefaultToolkit().getImage(getClass().getResource
    		("/reports/" + lang + "/Charts/DeclineStage.png"));

    public Lifecycle(){
        try{
            jbInit();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception {
        dBm = DBm.getDataModule();
    }

    public void init(){
    }
    
    /**
     * Codes I, G, M and D map to the four images; any other code returns null.
     */
    public Image getImage(){
        String lc = dBm.getOurProductsQDS().getString("LIFECYCLE");
        if(lc.equals("I")){
            return imageI;
        }    
        else if(lc.equals("G")){
            return imageG;
        }    
        else if(lc.equals("M")){
            return imageM;
        }    
        else if(lc.equals("D")){
            return imageD;
        }    
        return null;
    }
    
    /**
     * The colour is ignored because the images are prebuilt.
     */
    public Image getImage(Color clr){
    	return getImage();
    }
}
