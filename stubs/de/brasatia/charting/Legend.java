/*
 * Stand-in replacement written for this project from its callers: the original chart library is
 * outside code that no package registry serves. Only the members the program calls are here.
 */
package de.brasatia.charting;

import de.brasatia.charting.model.ChartDataModel;
import de.brasatia.charting.render.RowColorModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The legend: one row per data set at the bottom of the chart, a swatch in the set's colour and
 * the set's name.
 */
public class Legend {

    /** Height of one legend row; charts grow by this much for each further data set. */
    static final int ROW_HEIGHT = 22;
    /** Left edge of the swatches. */
    static final int LEFT = 40;
    static final int SWATCH = 12;

    private final ChartDataModel model;
    private final RowColorModel colors;
    private Font font = new Font("SansSerif", Font.PLAIN, 12);

    Legend(ChartDataModel model, RowColorModel colors) {
        this.model = model;
        this.colors = colors;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        if (font != null) this.font = font;
    }

    /** Height of all rows. */
    int getHeight() {
        return model.getDataSetNumber() * ROW_HEIGHT;
    }

    /** Draws the rows from the top of the area down. */
    void render(Graphics2D g, Rectangle area) {
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        for (int set = 0; set < model.getDataSetNumber(); set++) {
            int top = area.y + set * ROW_HEIGHT;
            int swatchY = top + (ROW_HEIGHT - SWATCH) / 2;
            g.setColor(colors.getColor(set));
            g.fillRect(area.x + LEFT, swatchY, SWATCH, SWATCH);
            g.setColor(Color.black);
            g.drawRect(area.x + LEFT, swatchY, SWATCH, SWATCH);
            int baseline = top + (ROW_HEIGHT + fm.getAscent() - fm.getDescent()) / 2;
            g.drawString(model.getDataSetName(set), area.x + LEFT + SWATCH + 8, baseline);
        }
    }
}
