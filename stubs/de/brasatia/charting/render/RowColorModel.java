/*
 * Stand-in replacement written for this project from its callers: the original chart library is
 * outside code that no package registry serves. Only the members the program calls are here.
 */
package de.brasatia.charting.render;

import de.brasatia.charting.model.ChartDataModel;

import java.awt.Color;

/**
 * Gives each data set of a model its own colour. The colour depends on the set index only, so the
 * renderers and the legend of one chart show the same colour for the same set.
 */
public class RowColorModel {

    private static final Color[] PALETTE = {
        new Color(0, 92, 200),    // blue
        new Color(220, 40, 40),   // red
        new Color(30, 160, 60),   // green
        new Color(245, 150, 0),   // orange
        new Color(140, 60, 180),  // purple
        new Color(0, 170, 190),   // teal
        new Color(210, 60, 150),  // magenta
        new Color(130, 85, 40),   // brown
        new Color(110, 110, 110), // grey
        new Color(150, 190, 0)    // lime
    };

    private final ChartDataModel model;

    public RowColorModel(ChartDataModel model) {
        this.model = model;
    }

    public ChartDataModel getChartDataModel() {
        return model;
    }

    /**
     * The colour of the data set. Past the fixed palette, hues are spread by the golden angle.
     */
    public Color getColor(int set) {
        if (set >= 0 && set < PALETTE.length) return PALETTE[set];
        float hue = (float) ((Math.abs(set) * 0.618033988749895) % 1.0);
        return Color.getHSBColor(hue, 0.75f, 0.8f);
    }
}
