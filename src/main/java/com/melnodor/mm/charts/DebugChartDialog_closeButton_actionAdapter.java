/*
 * Adapts a DebugChartDialog to ActionListener: every action event goes, unchanged, to the dialog
 * passed to the constructor.
 */
package com.melnodor.mm.charts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Close button clicks to closeButton_actionPerformed on the dialog.
 */
class DebugChartDialog_closeButton_actionAdapter implements ActionListener {
  DebugChartDialog adaptee;

  DebugChartDialog_closeButton_actionAdapter(DebugChartDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    // The listener keeps no state of its own, so whatever a Close click does happens in the
    // dialog's method.
    adaptee.closeButton_actionPerformed(e);
  }
}
