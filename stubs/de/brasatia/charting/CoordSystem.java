/*
 * Stand-in replacement written for this project from its callers: the original chart library is
 * outside code that no package registry serves. Only the members the program calls are here.
 */
package de.brasatia.charting;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

/**
 * A coordinate system: an area in device space and the transform from model values into it.
 * DefaultChart sets the bounds afresh on every render; subclasses compute the transform from the
 * bounds they have at the moment of the call.
 */
public abstract class CoordSystem {

    private Rectangle bounds = new Rectangle();

    public Rectangle getBounds() {
        return new Rectangle(bounds);
    }

    public void setBounds(Rectangle bounds) {
        this.bounds = new Rectangle(bounds);
    }

    /**
     * The transform from model coordinates to device coordinates for the given axis.
     */
    public abstract AffineTransform getTransform(int axis);
}
