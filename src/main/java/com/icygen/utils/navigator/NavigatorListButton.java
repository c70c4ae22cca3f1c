package com.icygen.utils.navigator;

import java.awt.Cursor;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * A topic button of the navigator: an icon with a label; a click shows the topic's page (a file
 * below the navigator's documents root) in the navigator's viewer.
 */
public class NavigatorListButton extends JButton {

    private static final long serialVersionUID = 1L;

    private final String id;
    private final String pageFile;

    /**
     * @param icon the button's icon (none when null)
     * @param id the topic's name; a link whose address is this name also shows the topic
     * @param labelHtml the label (plain text or HTML)
     * @param pageFile the page, relative to the navigator's documents root
     * @param unused passed as false by every caller; this button does not use it
     */
    public NavigatorListButton(URL icon, String id, String labelHtml, String pageFile, boolean unused) {
        super(labelHtml);
        if (icon != null) setIcon(new ImageIcon(icon));
        this.id = id;
        this.pageFile = pageFile;
        setHorizontalAlignment(SwingConstants.LEFT);
        setIconTextGap(8);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setRolloverEnabled(true);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    String getId() {
        return id;
    }

    String getPageFile() {
        return pageFile;
    }
}
