/*
 * Behaves as a JEditorPane, except that copy and cut do nothing while MainFrame.DEMO is true.
 */
package com.melnodor.mm.lib;

import com.melnodor.mm.main.MainFrame;

import javax.swing.JEditorPane;

public class AdvancedEditorPane extends JEditorPane {
    public void copy() {
    if(!MainFrame.DEMO)
      super.copy();
    }
    public void cut() {
    if(!MainFrame.DEMO)
      super.cut();
    }
}
