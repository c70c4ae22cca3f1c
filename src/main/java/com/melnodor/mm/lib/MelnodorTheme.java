package com.melnodor.mm.lib;

import javax.swing.plaf.ColorUIResource;

import com.jgoodies.looks.plastic.PlasticTheme;

/**
 * The program's colour theme for the JGoodies Plastic look (installed by MainApp with
 * PlasticLookAndFeel.setMyCurrentTheme before the look is set). Controls and panels use the
 * program's light blue (222, 235, 255), the same colour as the table of contents, the page texts
 * and the chart backgrounds; the primary colours are darker blues of the same hue.
 */
public class MelnodorTheme extends PlasticTheme {

    /** The program's light blue. */
    public static final ColorUIResource LIGHT_BLUE = new ColorUIResource(222, 235, 255);

    private static final ColorUIResource PRIMARY1 = new ColorUIResource(49, 84, 148);
    private static final ColorUIResource PRIMARY2 = new ColorUIResource(120, 156, 214);
    private static final ColorUIResource PRIMARY3 = new ColorUIResource(184, 207, 245);

    private static final ColorUIResource SECONDARY1 = new ColorUIResource(112, 128, 160);
    private static final ColorUIResource SECONDARY2 = new ColorUIResource(164, 182, 214);
    private static final ColorUIResource SECONDARY3 = LIGHT_BLUE;

    public String getName() {
        return "Melnodor";
    }

    protected ColorUIResource getPrimary1() {
        return PRIMARY1;
    }

    protected ColorUIResource getPrimary2() {
        return PRIMARY2;
    }

    protected ColorUIResource getPrimary3() {
        return PRIMARY3;
    }

    protected ColorUIResource getSecondary1() {
        return SECONDARY1;
    }

    protected ColorUIResource getSecondary2() {
        return SECONDARY2;
    }

    protected ColorUIResource getSecondary3() {
        return SECONDARY3;
    }

    public ColorUIResource getMenuItemSelectedBackground() {
        return PRIMARY2;
    }

    public ColorUIResource getMenuItemSelectedForeground() {
        return getWhite();
    }

    public ColorUIResource getMenuSelectedBackground() {
        return PRIMARY3;
    }

    public ColorUIResource getFocusColor() {
        return PRIMARY2;
    }
}
