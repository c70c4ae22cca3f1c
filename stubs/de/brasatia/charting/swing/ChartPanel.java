/*
 * Stand-in replacement written for this project from its callers: the original chart library is
 * outside code that no package registry serves. Only the members the program calls are here.
 */
package de.brasatia.charting.swing;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.render.AbstractChartRenderer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A Swing component showing a chart at the chart's size.
 */
public class ChartPanel extends JComponent {

    private static final long serialVersionUID = 1L;

    private final DefaultChart chart;

    public ChartPanel() {
        this(null);
    }

    public ChartPanel(DefaultChart chart) {
        this.chart = chart;
        setOpaque(true);
    }

    public DefaultChart getChart() {
        return chart;
    }

    /** Puts the renderer into the chart at level z (replacing what stands there). */
    public void addChartRenderer(AbstractChartRenderer renderer, int z) {
        if (chart != null) chart.addChartRenderer(renderer, z);
        repaint();
    }

    public Dimension getPreferredSize() {
        if (isPreferredSizeSet() || chart == null) return super.getPreferredSize();
        Rectangle r = chart.getBounds();
        return new Dimension(r.width, r.height);
    }

    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setColor(getBackground() != null ? getBackground() : java.awt.Color.white);
            g2.fillRect(0, 0, getWidth(), getHeight());
            if (chart != null) {
                Rectangle r = chart.getBounds();
                g2.translate(-r.x, -r.y);
                chart.render(g2);
            }
        } finally {
            g2.dispose();
        }
    }
}
