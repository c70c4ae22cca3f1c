/*
 * Keeps license state decoded from a registration cipher, along with the set of selectable UI
 * languages. The cipher is static and shared. addNewCipher stores it and checks it with a
 * KeyValidator; on success it fills the language, feature mask, licence ID and licence count
 * through calcParameters and saves the cipher through Parameters. Validity, demo expiry and days
 * left are asked of the validator on each call rather than cached. Static helpers translate
 * between indexes into IPreferences.LANGUAGES and positions in the list of languages marked
 * available.
 */
package com.melnodor.mm.lib;

import com.melnodor.mm.lib.keyvalidator.KeyValidator;
import com.melnodor.util.pref.IPreferences;

import java.util.ResourceBundle;

public class Preference {

    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.lib.Res");
    private int language = 0;


    /**
     * Counts the available languages up to and including orgIndex and subtracts one, giving the
     * position in the filtered list. E.g. with flags {true,false,true,true} and orgIndex 2 the
     * result is 1. It returns -1 if none are available, and orgIndex must be below the length of
     * the flag array.
     */
    public static int getAvailableLangIndex(int orgIndex) {
        int index = -1;
        for (int i = 0; i <= orgIndex; i++) {
            if (abAvailableLanguages[i]) {
                index++;
            }
        }

        return index;

    }

    /**
     * Two passes: the first sizes the result from the flags, and the second copies the matching
     * names in order. The flags and langs are expected to line up index by index.
     */
    public static String[] getAvailableLanguagesStrings() {
        int iALang = 0;
        for (int i = 0; i < abAvailableLanguages.length; i++) {
            if (abAvailableLanguages[i]) {
                iALang++;
            }
        }
        String[] aLangs = new String[iALang];

        int index = 0;
        for (int i = 0; i < langs.length; i++) {
            if (abAvailableLanguages[i]) {
                aLangs[index++] = langs[i];
            }
        }
        return aLangs;

    }
    
    /**
     * Returns an index into the full language list, not the filtered one; an unknown name yields
     * 0.
     */
    public static int getLangIndex(String langName) {
        for (int i = 0; i < langs.length; i++) {
            if (langs[i].equals(langName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Every entry starts enabled. setAvailableLanguages stores the caller's array itself, so later
     * changes the caller makes to that array show up here.
     */
    static private boolean[] abAvailableLanguages = {true, true, true, true};

    public static void setAvailableLanguages(boolean[] ab) {
        abAvailableLanguages = ab;
    }
    
    private static String[] langs = IPreferences.LANGUAGES;
    
    /**
     * calcParameters stores a cipher language equal to this value as 0.
     */
    public static final int STANDART_LANGUAGE = 0xFF;


    private int featureMask;


    public final static int DEMO = 0;
    public final static int PROFESSIONAL = 1;
    public final static int STANDART = 2;
    public final static int STANDART_UPGRADE = 3;
    private final int TRIAL_PERIOD=90;
    private final int PRODUCT_ID = 22;
    private final int DEMO_PRODUCT_ID = 219;

    private int licenseID;
    private int numberOfLicenses;
    /**
     * Static, so the static setCipher and every Preference object share one cipher value.
     */
    private static String cipher = "";


    private KeyValidator valid = new KeyValidator();

    private String registrationString = "";

    private static Preference theInstance;
    Parameters param;



    private Preference() {
        try {
            // This only looks up the Parameters singleton; any exception is printed rather than
            // thrown.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Preference(String serialNumber, String regString, int lang) {
        // Order matters: setLanguage keeps its value only if isValid passes, and that check
        // depends on the cipher that addNewCipher has just stored.
        addNewCipher(serialNumber);
        setRegistrationString(regString);
        setLanguage(lang);
    }

    public static Preference getTheInstance() {
        if (theInstance == null) {
            theInstance = new Preference();
        }
        return theInstance;
    }

    private void jbInit() throws Exception {
        param = Parameters.getTheInstance();
    }


    public boolean isDemoExpired(){

        // Returns true only when the cipher carries the demo product ID and the validator reports
        // it expired.
        if (valid.getProductID(cipher) == DEMO_PRODUCT_ID) {
            if (valid.isExpired(cipher))
                return true;
            else return false;
        }
        return false;
    }

    public long daysLeft(){
        return valid.getDaysLeft(cipher);
    }

    
    /**
     * This method will check whether the program is in demo mode or not.
     * @return true if the demo mode is enabled, false if not
     *
     */
    public boolean isDemo(){
        return IPreferences.getInstance().isDemo();
    }
    
    
    /**
     * This Method will check whether the current installation of the
     * Ciphers matches to the Product Id. If they are not this method will return false else
     * true.
     *
     * @return true if ciphers match the product ID, false if not
     */
    public boolean isValid() {

    	// Demo mode, as read from the preferences store, is accepted without looking at the
    	// cipher.
    	if (isDemo())
    		return true;
        try {
            // A Verify result of -1 marks a rejected cipher; otherwise the product ID must be
            // either the full or the demo one. Any exception counts as invalid.
            int valide = valid.Verify(cipher);
            if (valide != -1 && (valid.getProductID(cipher) == PRODUCT_ID || valid.getProductID(cipher) == DEMO_PRODUCT_ID)) {
                return true;
            }
            else {
                return false;
            }
        } catch (Exception ex) {}
        return false;
    }


    public boolean addNewCipher(String cipher) {
        // The cipher is stored before it is checked, so a rejected cipher still replaces the old
        // value and later calls to isValid see it.
        Preference.cipher = cipher;
        
        try {
            int valide = valid.Verify(cipher);
            if (valide == -1)
                return false;
            if (valid.getProductID(cipher) != PRODUCT_ID && valid.getProductID(cipher) != DEMO_PRODUCT_ID) {
                return false;
            }
            // Only after both checks pass are the derived fields refreshed and the cipher written
            // to the preferences through Parameters.
            calcParameters();
            param.setCipher(cipher);
            return true;
       }catch (Exception ex) {
           // On an exception the derived fields are reset to language 0, an empty feature mask,
           // and -1 for both the licence ID and the licence count.
           language = 0;
           featureMask = 0;
           licenseID = -1;
           numberOfLicenses = -1;
       }
        return false;

    }



    /**
     * Returns the feature Mask as it defined in the declarations
     * In demo mode the method returns Preference.PROFESSIONAL
     *
     * @return int  featureMask
     */
    public int getFeatureMask(){
        if (isDemo()){
            return PROFESSIONAL;
        }
        return featureMask;
    }

    public int getLanguageFromCipher() {
        return valid.getLanguage(cipher);
    }


    public int getLanguage( ) {
        return language;
    }

    public void setLanguage(int language){
        // The call is ignored while the cipher is invalid, unless demo mode makes isValid return
        // true.
        if (isValid())  this.language = language;
    }


    public int getLicenseID(){
        return licenseID;
    }


    public int getNumberOfLicenses(){
        return numberOfLicenses;
    }

    public String getCipher() {
        return cipher;
    }

    public static void setCipher(String c){
        cipher = c;
    }

    public void calcParameters() {
        // E.g. a decoded language of 0xFF becomes 0, while 2 stays 2; the other three fields are
        // copied from the validator unchanged.
        language = (valid.getLanguage(cipher) == STANDART_LANGUAGE)? 0:valid.getLanguage(cipher);
        featureMask = valid.getFeatureMask(cipher);
        licenseID = valid.getCustomerID(cipher);
        numberOfLicenses = valid.getLicenses(cipher);
    }


    public String getRegistrationString() {
        return registrationString;
    }

    public void setRegistrationString(String registrationString) {
        this.registrationString = registrationString;
    }


    public int getTrialPeriod(){
        return TRIAL_PERIOD;
    }
}
