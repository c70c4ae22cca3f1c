package com.melnodor.mm.wizards;

import javax.swing.JTextField;

/**
 * Text field holding one competitor's name, together with the id of the competitor row it edits.
 * CompetitorNamesPanel uses the id to find the row again on save: -1 means the field has no row yet.
 */
public class CompetitorNameTextField extends JTextField {

    /** The id of the competitor row, or -1 when there is none. */
    private int id = -1;

    public CompetitorNameTextField() {
        super();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
