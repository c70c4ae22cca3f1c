/*
 * Stand-in replacement written for this project from its callers: the original chart library is
 * outside code that no package registry serves. Only the members the program calls are here.
 */
package de.brasatia.charting;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Writes a chart as an image.
 */
public class ChartEncoder {

    private ChartEncoder() {
    }

    /**
     * Renders the chart into an RGB image of its bounds and writes it as PNG. The stream is
     * flushed, not closed.
     */
    public static void createPNG(OutputStream os, DefaultChart chart) throws IOException {
        Rectangle r = chart.getBounds();
        BufferedImage image = new BufferedImage(Math.max(1, r.width), Math.max(1, r.height), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.translate(-r.x, -r.y);
            chart.render(g);
        } finally {
            g.dispose();
        }
        if (!ImageIO.write(image, "png", os)) {
            throw new IOException("No PNG writer available");
        }
        os.flush();
    }
}
