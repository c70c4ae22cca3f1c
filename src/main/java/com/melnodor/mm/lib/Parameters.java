/*
 * Holds application-wide settings in one lazily created shared instance. These settings are
 * version numbers, product and licensee labels read from the Res resource bundle, file locations
 * under the user's home and working directories, and license flags. Persistent values such as the
 * language, the cipher and keyed ints, strings and dates are not kept in fields. They are passed
 * through to the IPreferences instance, so callers read and write them through the getAs/setAs
 * pairs. A static helper copies one named entry out of database.jar in the working directory into
 * the product home, creating folders as needed.
 */
package com.melnodor.mm.lib;

import com.melnodor.util.pref.IPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Parameters{
    

    /**
     * Loaded once when the class initialises, and the field initialisers below depend on it:
     * ResourceBundle.getString throws MissingResourceException if one of their keys is absent.
     */
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.lib.Res");

    public static final String REGSTRING_KEY = "regInfo";


    // Keys for stored preferences
    public static final String FIRST_RUN_DATE_KEY = "FIRST_RUN";
    public static final String TOC_VISIBLE_KEY = "TOC_VISIBLE";
    public static final String DIVIDER_LOCATION_KEY = "DIVIDER_LOCATION";
    public static final String SHOW_NAVIGATOR_KEY = "navigator";


    // OS-dependent file separator
    public static char SLASH=File.separatorChar;


    // Version properties

    private int Major = 0;
    private int Minor = 1;
    private int FixLevel = 0;
    private int Branch = 0;

    // product informations
    //

    private String productName = res.getString("Marketing_Manager");
    private String companyName = res.getString("Icygen_LLC");
    private String licenseeName = res.getString("_not_licensed_");
    private String licenseeCompany = res.getString("_not_licensed_");

    /**
     * Static, so setProductHome changes the folder that every later extraction and getProductHome
     * call uses, not only one object's view.
     */
    private static String productHome = System.getProperty("user.home")+SLASH+".melnodor" + SLASH+"MM";
    /**
     * A relative prefix only; getReportsPath appends the default locale's language code, e.g.
     * "/reports/fr" under a French locale.
     */
    private String reportsPath="/reports";

    // constants with user.dir for production-state
    private static String APP_PATH=System.getProperty("user.dir");
    /**
     * Joined with APP_PATH to form the archive path that xtractDatabaseArch reads: the working
     * directory at startup, then the separator, then database.jar.
     */
    private static String DATABASE_JAR=SLASH+"database.jar";



    // user properties
    //
    //

    private int nMaxCompetitors=5;

    private boolean maintenanceMode = false;

    /**
     * Obtained once when the singleton is built; every language, cipher and keyed get/set call
     * below goes through it.
     */
    IPreferences iPref = IPreferences.getInstance();



    //
    // as this class is a singleton.......

    private static Parameters theInstance;


    public final int getMajor() {
        return Major;
    }

    public final int getMinor() {
        return Minor;
    }

    public final int getFixLevel() {
        return FixLevel;
    }

    public final int getBranch() {
        return Branch;
    }

    public final String getProductName() {
        return productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getVersion() {
        return Major + "." + Minor + "." + FixLevel + "." + Branch ;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final String getLicenseeName() {
        return licenseeName;
    }


    public final void setLicenseeName(String licenseeName) {
        this.licenseeName = licenseeName;
    }

    public final String getLicenseeCompany() {
        return licenseeCompany;
    }

    public final void setLicenseeCompany(String licenseeCompany) {
        this.licenseeCompany = licenseeCompany;
    }

    public final String getProductHome() {
        return productHome;
    }

    /**
     * Sets the product home directory.
     * @param home
     */
    public void setProductHome(String home){
        productHome=home;
    }

    public int getNMaxCompetitors() {
        return nMaxCompetitors;
    }

    public boolean isMaintenanceMode() {
        return maintenanceMode;
    }

   /**
    * These flags start as not professional and expired, and change only through their setters.
    */
   private boolean professional=false;
   private boolean expired=true;

    private Parameters(){
    }


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Parameters getTheInstance(){
        if (theInstance==null) {
            theInstance=new Parameters();
        }

        return theInstance;
    }


    public String getReportsPath(){
        // The path is built on each call, so a change of the default locale shows up on the next
        // call.
        return reportsPath +"/"+  Locale.getDefault().getLanguage();
    }


    public boolean isProfessional() {
        return professional;
    }

    public void setProfessional(boolean professional) {
        this.professional = professional;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    /**
     * Extracts the given entry of database.jar in the application
     * directory into the product home.
     */
    public static void xtractDatabaseArch(String fileName){

        // Try-with-resources closes the archive whether or not the entry is found. Any exception,
        // including a missing database.jar, is printed and swallowed, so the caller gets no result
        // telling it whether a file was written.
        try (ZipInputStream zipIS = new ZipInputStream(new FileInputStream(APP_PATH + DATABASE_JAR))) {
            ZipEntry zipEntry;

            // The product home is created before scanning, so the target folder exists even for
            // entries at the archive root.
            File mainDir = new File(productHome);
            mainDir.mkdirs();


            while((zipEntry = zipIS.getNextEntry())!=null){

                // Zip entry names use '/', so a name given with the local separator, e.g.
                // "data\x.dat" on Windows, is converted before comparing.
                if (zipEntry.getName().equals(fileName.replace(SLASH, '/'))) {
                    byte[] abyt = new byte[4096];
                    int i = 4;
                    // createFile makes any folders named in the entry's path under the product
                    // home. FileOutputStream then overwrites an existing file of that name.
                    FileOutputStream fos = new FileOutputStream(
                            Parameters.createFile(zipEntry.getName(),
                            mainDir.getAbsolutePath() + SLASH));

                    // Copies only the current entry, because read returns -1 at the end of this
                    // entry rather than at the end of the archive.
                    while ((i = zipIS.read(abyt)) != -1){
                        fos.write(abyt, 0, i);
                        fos.flush();
                    }
                    fos.close();
                    zipIS.closeEntry();
                    // Stops after the first matching entry, so later entries with the same name
                    // are never read.
                    break;
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }




    }

    /**
     * Creates the parent directories of the zip entry below path
     * and returns the target file.
     */
    private static File createFile(String absFilePath, String path){

      // Parent folders are made only when a '/' occurs after the first character; e.g.
      // "db/a/x.dat" creates path + "db/a" and returns path + "db/a/x.dat".
      if (absFilePath.lastIndexOf('/') > 0){
            File dir = new File(path + absFilePath.substring(0,absFilePath.lastIndexOf('/')));
            dir.mkdirs();
       }

      return new File(path + absFilePath);

    }




    public String getLanguageString(){
        // Maps the numeric language to a code in the same 0 to 3 order that getLanguage uses; an
        // unknown number such as 7 falls back to "en".
        switch(getLanguage()){
        case 0 :
            return "en";
        case 1 :
            return "fr";
        case 2 :
            return "nl";
        case 3 :
            return "de";
        default :
            return "en";
        }

    }
    // This methods retrives the current user language
    // as int-Mapping

    public int getLanguage(){
        try{
         return  iPref.getLanguage();

        }catch(Exception e){
            // When the preference store throws, the number is derived from the default locale
            // instead, with every language other than fr, nl and de counted as 0.
            Locale l = Locale.getDefault();
            String lang = l.getLanguage();
            if (lang.equals("fr")){
                return 1;
            } else if (lang.equals("nl")){
                return 2;
            } else if (lang.equals("de")){
                return 3;
            } else  { // all others default to English
                return 0;
            }

        }

    }


    /**
     *
     * This method sets the language via the preferences
     * @param lang
     */
    public void setLanguage(int lang){
        iPref.setLanguage(lang);

    }



    /**
     * This method returns a potentional cipher
     * @return the stored cipher
     */

    public String getCipher(){
        // Passes an empty string to the store as the default value.
        return iPref.getCipher("");
    }

    public void setCipher(String cipher){
        iPref.setCipher(cipher);

    }
    /**
     * This methods retrieves data from the preferences
     * @param key
     * @return the stored value or def
     */

    public int getAsInt(String key, int def) {
        return iPref.getInt(key, def);
    }


    public void setAsInt(String key, int value){
        iPref.setInt(key, value);
    }



    public String getAsString(String key, String def){
        return iPref.getString(key, def);
    }


    public String getAsString(String key){
            try{
                // Unlike the two-argument form, any exception from the store becomes null here, so
                // callers must check for null.
                return iPref.getString(key);

            } catch(Exception ex){
                return null;
            }

    }

    public void setAsString(String key, String value){
        iPref.setString(key, value);
    }


    public Date getAsDate(String date){
        try{
            // The stored long is read as milliseconds since the epoch; if reading it throws, null
            // is returned instead of a date.
            return new Date(iPref.getLong(date));
        }catch(Exception e){
            return null;
        }
    }

    public void setAsDate(String date, Date time){
        // A null time throws NullPointerException here, before anything is stored.
        iPref.setLong(date, time.getTime());
    }
}
