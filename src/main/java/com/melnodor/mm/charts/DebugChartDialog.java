/*
 * Shows an MMChart in a modal dialog, with buttons to export it as PNG, close the dialog, and
 * print the coordinate-system bounds. The constructor lays out a placeholder ChartPanel in jbInit,
 * stores the chart, then has postInit swap in a panel built from the chart's DefaultChart and
 * renderer. It calls pack last. The button handlers all use the stored chart, so it must be set
 * before the dialog is shown.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.lib.DialogTools;

import de.brasatia.charting.swing.ChartPanel;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class DebugChartDialog extends JDialog {
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
  JPanel panel1 = new JPanel();
  MMChart chart;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel buttonPanel = new JPanel();
  JButton exportButton = new JButton();
  JButton closeButton = new JButton();
  ChartPanel chartPanel = new ChartPanel();
  JButton showBoundsButton = new JButton();

  public DebugChartDialog(Frame frame, String title, boolean modal, MMChart chart) {
    super(frame, title, modal);
    try {
      jbInit();
      this.chart = chart;
      postInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void postInit() {
    // The field initializer always creates a placeholder, which is removed here so only the new
    // panel sits in the CENTER slot.
    if (chartPanel != null) panel1.remove(chartPanel);
    chartPanel = new ChartPanel(chart.getChart());
    chartPanel.addChartRenderer(chart.getRenderer(), 0);
    panel1.add(chartPanel, BorderLayout.CENTER);
    DialogTools.centerDialog(this);
  }

  public DebugChartDialog() {
    // Passes a null chart, so postInit throws NullPointerException at chart.getChart(). The
    // constructor catches and prints it, and pack is skipped.
    this(null, "", false, null);
  }
  private void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);
    
    // Forces the dialog to be modal whatever modal argument was passed to the constructor.
    setModal(true);
    exportButton.setText("Export");
    exportButton.addActionListener(new DebugChartDialog_exportButton_actionAdapter(this));
    closeButton.setText("Close");
    closeButton.addActionListener(new DebugChartDialog_closeButton_actionAdapter(this));
    showBoundsButton.setText("Show Bounds");
    showBoundsButton.addActionListener(new DebugChartDialog_showBoundsButton_actionAdapter(this));
    getContentPane().add(panel1);
    panel1.add(buttonPanel, BorderLayout.SOUTH);
    buttonPanel.add(exportButton, null);
    buttonPanel.add(closeButton, null);
    buttonPanel.add(showBoundsButton, null);
    panel1.add(chartPanel, BorderLayout.CENTER);
  }

  void exportButton_actionPerformed(ActionEvent e) {
    // Always writes to the same fixed file path, replacing any earlier export.
    chart.createPNG("c:/chart.png");
  }

  void closeButton_actionPerformed(ActionEvent e) {
    dispose();
  }

  void showBoundsButton_actionPerformed(ActionEvent e) {
    // Prints the coordinate system's bounds to standard output.
    System.out.println(chart.getChart().getCoordSystem().getBounds());
  }
}
