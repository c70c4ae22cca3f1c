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

/**
 * Modal dialog showing one MMChart, with buttons to export it, close it, or print its coordinate
 * bounds.
 */
public class DebugChartDialog extends JDialog {
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
  JPanel panel1 = new JPanel();
  MMChart chart;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  ChartPanel chartPanel = new ChartPanel();
  JButton jButton3 = new JButton();

  /**
   * chart must be non-null. Otherwise postInit throws, the exception is printed, and pack() is
   * skipped.
   */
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
    // Swaps the empty placeholder panel added by jbInit for one bound to the given chart and its
    // renderer.
    if (chartPanel != null) panel1.remove(chartPanel);
    chartPanel = new ChartPanel(chart.getChart());
    chartPanel.addChartRenderer(chart.getRenderer(), 0);
    panel1.add(chartPanel, BorderLayout.CENTER);
    DialogTools.centerDialog(this);
  }

  public DebugChartDialog() {
    this(null, "", false, null);
  }
  private void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);
    
    // Always modal, whatever modal argument the constructor received.
    setModal(true);
    jButton1.setText("Export");
    jButton1.addActionListener(new DebugChartDialog_jButton1_actionAdapter(this));
    jButton2.setText("Close");
    jButton2.addActionListener(new DebugChartDialog_jButton2_actionAdapter(this));
    jButton3.setText("Show Bounds");
    jButton3.addActionListener(new DebugChartDialog_jButton3_actionAdapter(this));
    getContentPane().add(panel1);
    panel1.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jButton1, null);
    jPanel1.add(jButton2, null);
    jPanel1.add(jButton3, null);
    panel1.add(chartPanel, BorderLayout.CENTER);
  }

  void jButton1_actionPerformed(ActionEvent e) {
    // Writes to the fixed path c:/chart.png.
    chart.createPNG("c:/chart.png");
  }

  void jButton2_actionPerformed(ActionEvent e) {
    dispose();
  }

  void jButton3_actionPerformed(ActionEvent e) {
    // Prints to standard output only.
    System.out.println(chart.getChart().getCoordSystem().getBounds());
  }
}
