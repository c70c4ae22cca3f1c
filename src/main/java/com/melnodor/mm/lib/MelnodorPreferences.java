/*
 * Stores the last used path and a most-recent-first list of up to four analysis file paths in
 * IPreferences, with the list kept under the keys analysis_0 to analysis_3. Reads go through
 * getAnalises, which drops blank entries and paths whose file no longer exists. Writes go through
 * saveAnalises, which blanks unused slots.
 */
package com.melnodor.mm.lib;

import com.melnodor.util.pref.IPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ResourceBundle;
import java.util.Vector;

public class MelnodorPreferences {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.lib.Res");
    private static IPreferences pref = IPreferences.getInstance();
    private static final String ANALYSIS = "analysis_";
    private static final String LAST_PATH = "last_path";

    public static String getLastPath() {
        return pref.getString(LAST_PATH, "");
    }
    public static void setLastPath(String lastPath) {
        pref.setString(LAST_PATH, lastPath);
    }

    private static Vector getAnalises() {
        Vector v = new Vector(4);
        for(int i=0; i<4; i++) {
            String s = pref.getString(ANALYSIS+i, "");
            if(s.length()>0 && new File(s).exists())
                v.add(s);
        }
        return v;
    }
    /**
     * Writing the filtered list back compacts the stored slots, so vanished files disappear from
     * the preferences too.
     */
    public static Vector getLast4Analises() {
        Vector v = getAnalises();
        saveAnalises(v);
        return v;
    }
    /**
     * Moves s to the front without duplicates. If four paths are already saved, the list grows to
     * five and saveAnalises keeps only the first four, dropping the oldest.
     */
    public static void addAnalise(String s) {
        Vector v = getAnalises();
        if(v.contains(s))
            v.remove(s);
        v.add(0, s);
        saveAnalises(v);
    }

    private static void saveAnalises(Vector v) {
        for(int i=0; i<Math.min(v.size(), 4); i++)
            pref.setString(ANALYSIS+i, (String)v.get(i));
        for(int i=v.size(); i<4; i++)
            pref.setString(ANALYSIS+i, "");
    }
    /**
     * Reads the second line and returns true only if "Y" appears after its first character. A file
     * with fewer than two lines, or any read error, gives false.
     */
    public boolean isAnalizFinished(File f) {
        try (BufferedReader br = new BufferedReader(new FileReader(f))) {
            br.readLine();
            return (br.readLine().indexOf("Y")>0)?true:false;
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

}
