package com.melnodor.mm.report;

import com.melnodor.mm.lib.Parameters;

import java.util.ResourceBundle;

/** This class handles the generation and the display of one section of the report:
 * Section='intro','Dash', 'Environment', etc.
 */
public class ReportSection {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.report.Res");
    // contains the title of each TOC element
    protected ReportTocDescriptor toc[];
    // index of the TOC element being currently written by this section in the html file
    private int tocIndex = -1;
    protected static ReportSection theInstance;

    Parameters param;

    /**
     * Takes the Parameters singleton; an exception here is printed and param stays null.
     */
    public ReportSection() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }



     /**
     * Returns the value of the field "sField"
     */
    public Object getFieldValue(String sField) throws Exception {
        // A null sField throws NullPointerException. SEC_TITLE and TITLE_LEVEL read the entry at
        // tocIndex, and any other name prints a stack trace and returns null rather than throwing.
        if (sField.equals("SEC_TITLE")) {
            return toc[tocIndex].getText();
        } else if (sField.equals("TITLE_LEVEL")) {
            return new Integer(toc[tocIndex].getLevel());
        } else {
            new Exception("Field " + sField + " not found").printStackTrace();
            return null;
        }
    }

    /**
     * Static methods are hidden, not overridden. A subclass needs its own static getTheInstance,
     * and calls through ReportSection always return null.
     */
    public static ReportSection getTheInstance() {
        new Exception("Overwrite this method").printStackTrace();
        return null;
    }

    private void jbInit() throws Exception {
        param = Parameters.getTheInstance();
    }

    ///////////////////////////////////////////////////////////////////////////
    // tools
    ///////////////////////////////////////////////////////////////////////////
    public String getTocTitles() {
        String t = "";
        for (int i = 0; i < toc.length; i++) {
            // Indents three spaces per level, so level 2 gives 6 spaces. level * 3 must not exceed
            // the literal's length, and a negative level throws.
            t += "              ".substring(0, toc[i].getLevel() * 3)
                    + toc[i].getText() + "\n";
        }
        return t;
    }

    public String getTocNumbers() {
        String t = "";
        for (int i = 0; i < toc.length; i++) {
            // One number per line; an entry whose page number was never set shows 0.
            t += toc[i].getPgNumber() + "\n";
        }
        return t;
    }



    /**
     * Get the value of toc.
     * @return value of toc.
     */
    public ReportTocDescriptor[] getToc() {
        return toc;
    }



}
