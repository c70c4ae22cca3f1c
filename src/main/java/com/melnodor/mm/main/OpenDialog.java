/*
 * Wraps a file chooser for opening analysis files. The chooser starts in the last path stored in
 * preferences and offers only the analysis file filter. The host dialog is packed but not shown,
 * and showDialog opens the chooser's own open dialog over the given parent.
 */
package com.melnodor.mm.main;

import com.melnodor.mm.lib.MelnodorPreferences;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

public class OpenDialog extends JDialog {
  /** showDialog result when a file was chosen: JFileChooser.APPROVE_OPTION. */
  public static final int APPROVE_OPTION = JFileChooser.APPROVE_OPTION;
  /** showDialog result when the chooser was cancelled or closed: JFileChooser.CANCEL_OPTION. */
  public static final int CANCEL_OPTION = JFileChooser.CANCEL_OPTION;
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.main.Res");
  AnalysisFileFilter fileFilter = new AnalysisFileFilter();
  JFileChooser fileChooser = new JFileChooser(MelnodorPreferences.getLastPath());
  public OpenDialog() {
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Disabling the accept-all filter leaves the analysis filter as the only choice.
    fileChooser.setAcceptAllFileFilterUsed(false);
    fileChooser.setApproveButtonText(res.getString("Open"));
    fileChooser.setDialogTitle(res.getString("Open_Analysis"));
    fileChooser.setFileFilter(fileFilter);
    getContentPane().add(fileChooser,  BorderLayout.CENTER);
  }

  /**
   * Returns APPROVE_OPTION when a file was chosen and CANCEL_OPTION when the chooser was cancelled
   * or closed; getSelectedFile is only meaningful after approval.
   */
  public int showDialog(Component parent){
      return fileChooser.showOpenDialog(parent);
  }
  public File getSelectedFile(){
      return fileChooser.getSelectedFile();
  }

}
