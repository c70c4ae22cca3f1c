/*
 * Stand-in replacement written for this project from its callers: the original chart library is
 * outside code that no package registry serves. Only the members the program calls are here.
 */
package de.brasatia.charting;

import de.brasatia.charting.model.ChartDataModel;
import de.brasatia.charting.render.AbstractChartRenderer;
import de.brasatia.charting.render.RowColorModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A chart: title strip on top, legend rows at the bottom, and between them a coordinate system
 * (optional) and the renderers, drawn in z order.
 *
 * <p>Layout of one render, in device space relative to the chart's bounds: the coordinate system
 * gets the whole width and the height from the top edge down to the legend (its own insets keep
 * the plot clear of the title strip) and a small gap above the legend; the renderers get the area
 * between the title strip and that gap as their bounds.</p>
 */
public class DefaultChart {

    /**
     * Space kept below the coordinate system's bounds (above the legend, or above the bottom edge
     * without one): renderers may write a line of text just below those bounds.
     */
    static final int BOTTOM_GAP = 10;

    private final ChartDataModel model;
    private final Title title;
    private Legend legend;
    private CoordSystem coordSystem;
    private final TreeMap renderers = new TreeMap();
    private Rectangle bounds = new Rectangle(0, 0, 420, 400);
    private Color backgroundColor = Color.white;
    private Font rendererFont = new Font("SansSerif", Font.PLAIN, 11);

    public DefaultChart(ChartDataModel model, String title) {
        this.model = model;
        this.title = new Title(title);
        this.legend = new Legend(model, new RowColorModel(model));
    }

    public ChartDataModel getChartDataModel() {
        return model;
    }

    public void setCoordSystem(CoordSystem coordSystem) {
        this.coordSystem = coordSystem;
    }

    public CoordSystem getCoordSystem() {
        return coordSystem;
    }

    /**
     * Puts the renderer at level z, replacing the one that stood there. A null renderer clears
     * the level.
     */
    public void addChartRenderer(AbstractChartRenderer renderer, int z) {
        if (renderer == null) renderers.remove(Integer.valueOf(z));
        else renderers.put(Integer.valueOf(z), renderer);
    }

    public void setBounds(Rectangle bounds) {
        this.bounds = new Rectangle(bounds);
    }

    public Rectangle getBounds() {
        return new Rectangle(bounds);
    }

    /** A null legend draws none and leaves its space to the plot. */
    public void setLegend(Legend legend) {
        this.legend = legend;
    }

    public Legend getLegend() {
        return legend;
    }

    public Title getTitle() {
        return title;
    }

    public void setBackgroundColor(Color color) {
        if (color != null) backgroundColor = color;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Draws the whole chart into its bounds.
     */
    public void render(Graphics2D graphics) {
        Graphics2D g = (Graphics2D) graphics.create();
        try {
            g.translate(bounds.x, bounds.y);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            int width = bounds.width;
            int height = bounds.height;

            g.setColor(backgroundColor);
            g.fillRect(0, 0, width, height);

            int titleHeight = title.getHeight(g);
            int legendHeight = legend == null ? 0 : legend.getHeight();
            int aboveLegend = Math.max(0, height - legendHeight - BOTTOM_GAP);

            if (coordSystem != null) {
                coordSystem.setBounds(new Rectangle(0, 0, width, aboveLegend));
            }
            title.render(g, new Rectangle(0, 0, width, titleHeight));

            Rectangle rendererBounds = new Rectangle(0, titleHeight, width, Math.max(0, aboveLegend - titleHeight));
            for (Iterator it = renderers.entrySet().iterator(); it.hasNext();) {
                AbstractChartRenderer renderer = (AbstractChartRenderer) ((Map.Entry) it.next()).getValue();
                renderer.setBounds(rendererBounds);
                Graphics2D rg = (Graphics2D) g.create();
                try {
                    rg.setColor(Color.black);
                    rg.setFont(rendererFont);
                    renderer.render(rg);
                } finally {
                    rg.dispose();
                }
            }

            if (legend != null) {
                legend.render(g, new Rectangle(0, aboveLegend + BOTTOM_GAP, width, legendHeight));
            }
        } finally {
            g.dispose();
        }
    }
}
