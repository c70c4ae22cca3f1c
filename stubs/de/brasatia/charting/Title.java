/*
 * Stand-in replacement written for this project from its callers: the original chart library is
 * outside code that no package registry serves. Only the members the program calls are here.
 */
package de.brasatia.charting;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The chart title, drawn centred in a strip at the top of the chart.
 */
public class Title {

    /** Free space above and below the text in the title strip. */
    static final int PADDING = 6;

    private final String text;
    private Font font = new Font("SansSerif", Font.BOLD, 14);

    public Title(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        if (font != null) this.font = font;
    }

    /** Height of the title strip with the current font. */
    int getHeight(Graphics2D g) {
        FontMetrics fm = g.getFontMetrics(font);
        return fm.getHeight() + 2 * PADDING;
    }

    /** Draws the text centred in the strip. */
    void render(Graphics2D g, Rectangle strip) {
        g.setFont(font);
        g.setColor(Color.black);
        FontMetrics fm = g.getFontMetrics();
        int x = strip.x + (strip.width - fm.stringWidth(text)) / 2;
        int y = strip.y + PADDING + fm.getAscent();
        g.drawString(text, Math.max(strip.x + 2, x), y);
    }
}
