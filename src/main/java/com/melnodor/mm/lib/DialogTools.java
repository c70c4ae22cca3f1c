package com.melnodor.mm.lib;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * Helpers for placing dialogs.
 */
public class DialogTools {

    private DialogTools() {
    }

    /**
     * Centres the window on its owner when the owner is showing, otherwise on the screen. The window
     * keeps its current size (callers pack it first) and is kept inside the usable screen area.
     */
    public static void centerDialog(Window w) {
        if (w == null) {
            return;
        }
        Rectangle screen;
        try {
            screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        } catch (RuntimeException ex) { // headless
            return;
        }
        Rectangle ref;
        Window owner = w.getOwner();
        if (owner != null && owner.isShowing()) {
            ref = owner.getBounds();
        } else {
            ref = screen;
        }
        int width = w.getWidth();
        int height = w.getHeight();
        int x = ref.x + (ref.width - width) / 2;
        int y = ref.y + (ref.height - height) / 2;
        // keep it on the screen
        if (x + width > screen.x + screen.width) {
            x = screen.x + screen.width - width;
        }
        if (y + height > screen.y + screen.height) {
            y = screen.y + screen.height - height;
        }
        if (x < screen.x) {
            x = screen.x;
        }
        if (y < screen.y) {
            y = screen.y;
        }
        w.setLocation(x, y);
    }
}
