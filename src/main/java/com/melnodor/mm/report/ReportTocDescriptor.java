package com.melnodor.mm.report;

import com.melnodor.mm.browser.TocEntry;

/**
 * a toc descriptor for Report wizzard
 */
public class ReportTocDescriptor extends TocEntry {
    // the name of the file, without extension and without path
    private String repFile;
    /**
     * Nesting depth, 0 for a main part; ReportSection indents three spaces per level.
     */
    private int level;
    /**
     * Stays 0 until setPgNumber is called.
     */
    private int pgNumber; //the value of the page number

    /**
     * The title and the url are handed to TocEntry; repFile is the report file name.
     */
    public ReportTocDescriptor(String title, String repFile, int level, String url) {
        super(title, url);
        this.repFile = repFile;
        this.level = level;
    }

    /**
     * Get the value of repFile.
     * @return value of repFile.
     */
    public String getRepFile() {
        return repFile;
    }

    /**
     * Set the value of repFile.
     * @param v  Value to assign to repFile.
     */
    public void setRepFile(String v) {
        this.repFile = v;
    }

    /**
     * Get the value of level.
     * @return value of level.
     */
    public int getLevel() {
        return level;
    }

    /**
     * Set the value of level.
     * @param v  Value to assign to level.
     */
    public void setLevel(int v) {
        this.level = v;
    }

    /**
     * Get the value of pgNumber.
     * @return value of pgNumber.
     */
    public int getPgNumber() {
        return pgNumber;
    }

    /**
     * Set the value of pgNumber.
     * @param v  Value to assign to pgNumber.
     */
    public void setPgNumber(int v) {
        this.pgNumber = v;
    }
}
