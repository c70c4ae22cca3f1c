/*
 * Toolbar button that loads its icons from the classpath, putting the static path in front of
 * relative names. It derives rollover and disabled icons by swapping the ".png" ending for a
 * suffix.
 */
package com.melnodor.util.print;

import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class TBButton extends JButton {

  /**
   * Shared by all buttons; it must be set before constructing buttons with relative icon names.
   */
  public static String path = "";

  static final String EXT = ".png";
  static final String ROLLOVER = "_over" + EXT;
  static final String SELECTED = "_sel" + EXT;
  static final String DISABLED = "_dis" + EXT;

  /**
   * Uses an empty padding border and no keyboard focus, so clicks don't move focus away from other
   * components.
   */
  public TBButton() {
    super();
    setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

    setFocusable(false);
  }

  public TBButton(String name) {
    this();
    setIcon(name);
  }

  public TBButton(String name, String toolTipText) {
    this(name);
    setToolTipText(toolTipText);
  }

  public void setIcon(String name) {
    if (!name.startsWith("/")) {
      name = path + name;
    }
    try {
      setIcon(new ImageIcon(getClass().getResource(name)));
      try {
        // Only the extension at the end is replaced, so "open.png" becomes "open_over.png". A
        // missing variant is silently skipped.
        setRolloverIcon(
            new ImageIcon(getClass().getResource(name.replaceAll(Pattern.quote(EXT) + "$", ROLLOVER))));
      }
      catch (Exception ex) {

      }
      // Same rule as the rollover icon: "open.png" becomes "open_dis.png". A name without a
      // trailing ".png" is left unchanged, so the main image is reused.
      try {
        setDisabledIcon(
            new ImageIcon(getClass().getResource(name.replaceAll(Pattern.quote(EXT) + "$", DISABLED))));
      }
      catch (Exception ex) {

      }
    }
    catch (Exception ex) {
      // If the main icon fails to load, neither variant is attempted.
      System.err.println("Can not find " + name);
      ex.printStackTrace();
    }
  }
}
