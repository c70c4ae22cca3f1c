/*
 * A JTextPane that ignores copy and cut requests while MainFrame.DEMO is true.
 */
package com.melnodor.mm.lib;

import com.melnodor.mm.main.MainFrame;

import javax.swing.JTextPane;

public class AdvancedTextPane extends JTextPane {
  public void copy() {
    if (!MainFrame.DEMO)
      super.copy();
  }

  public void cut() {
    if (!MainFrame.DEMO)
      super.cut();
  }
}
