package com.melnodor.mm.lib;

import java.awt.Insets;

import javax.swing.JButton;

/**
 * Flat image button of the main window's tool bars: only its icons are drawn (normal, rollover,
 * pressed, selected, disabled, all set by the caller), with no border, no filled content area and
 * no focus ring.
 */
public class MMButton extends JButton {

    public MMButton() {
        super();
        setBorderPainted(false);
        setBorder(null);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setOpaque(false);
        setRolloverEnabled(true);
        setMargin(new Insets(0, 0, 0, 0));
    }
}
