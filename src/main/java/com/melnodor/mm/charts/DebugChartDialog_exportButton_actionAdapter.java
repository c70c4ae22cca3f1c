/*
 * Adapts a DebugChartDialog to ActionListener: every action event goes, unchanged, to the dialog
 * passed to the constructor.
 */
package com.melnodor.mm.charts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Export button clicks to exportButton_actionPerformed on the dialog.
 */
class DebugChartDialog_exportButton_actionAdapter implements ActionListener {
  DebugChartDialog adaptee;

  DebugChartDialog_exportButton_actionAdapter(DebugChartDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    // Nothing runs before or after this call, so whatever an Export click does happens in the
    // dialog's method.
    adaptee.exportButton_actionPerformed(e);
  }
}
