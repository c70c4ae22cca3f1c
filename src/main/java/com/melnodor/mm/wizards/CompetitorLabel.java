package com.melnodor.mm.wizards;

import java.util.ResourceBundle;

import javax.swing.JLabel;

/**
 * Label put before each competitor name field; its text is the localised word for "Competitor"
 * (CompetitorNamesPanel appends the field's number).
 */
public class CompetitorLabel extends JLabel {

    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.wizards.Res");

    public CompetitorLabel() {
        super(res.getString("Competitor"));
    }
}
