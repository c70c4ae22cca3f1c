/*
 * Stand-in replacement written for this project from its callers: the original chart library is
 * outside code that no package registry serves. Only the members the program calls are here.
 */
package de.brasatia.charting.render;

import de.brasatia.charting.CoordSystem;
import de.brasatia.charting.model.ChartDataModel;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

/**
 * Base of every renderer: draws the data of a model, in the given coordinate system when there is
 * one. DefaultChart sets the renderer's bounds (the area below the title and above the legend)
 * before each render.
 */
public abstract class AbstractChartRenderer {

    private final CoordSystem coordSystem;
    private final ChartDataModel model;
    private RowColorModel rowColorModel;
    private Rectangle bounds = new Rectangle();

    public AbstractChartRenderer(CoordSystem coordSystem, ChartDataModel model) {
        this.coordSystem = coordSystem;
        this.model = model;
        this.rowColorModel = new RowColorModel(model);
    }

    public AbstractChartRenderer(ChartDataModel model) {
        this(null, model);
    }

    public CoordSystem getCoordSystem() {
        return coordSystem;
    }

    public ChartDataModel getChartDataModel() {
        return model;
    }

    public RowColorModel getRowColorModel() {
        return rowColorModel;
    }

    /**
     * The model-to-device transform of the coordinate system for the given axis, or the identity
     * when the renderer has no coordinate system.
     */
    public AffineTransform getTransform(int axis) {
        if (coordSystem == null) return new AffineTransform();
        return coordSystem.getTransform(axis);
    }

    public Rectangle getBounds() {
        return new Rectangle(bounds);
    }

    public void setBounds(Rectangle bounds) {
        this.bounds = new Rectangle(bounds);
    }

    /**
     * Draws the renderer; DefaultChart calls this with a Graphics copy of its own.
     */
    public void render(Graphics2D g) {
        renderChart(g);
    }

    /**
     * Does the actual drawing.
     */
    protected abstract void renderChart(Graphics2D g);
}
