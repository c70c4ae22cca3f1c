/*
 * A JTextArea whose copy and cut are skipped whenever MainFrame.DEMO is true.
 */
package com.melnodor.mm.lib;

import com.melnodor.mm.main.MainFrame;

import javax.swing.JTextArea;

public class AdvancedTextArea extends JTextArea {
  public void copy() {
    if (!MainFrame.DEMO)
      super.copy();
  }

  public void cut() {
    if (!MainFrame.DEMO)
      super.cut();
  }
}
