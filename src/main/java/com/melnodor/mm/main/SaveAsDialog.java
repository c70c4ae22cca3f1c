/*
 * Wraps a file chooser for saving analysis files, starting in the last path from preferences and
 * restricted to the analysis filter. showDialog opens the chooser's save dialog, and
 * getSelectedFile adds the filter's extension when the chosen name does not already end with it.
 */
package com.melnodor.mm.main;

import com.melnodor.mm.lib.MelnodorPreferences;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

public class SaveAsDialog extends JDialog {
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.main.Res");
  JFileChooser fileChooser = new JFileChooser(MelnodorPreferences.getLastPath());
  AnalysisFileFilter fileFilter = new AnalysisFileFilter();
  public SaveAsDialog() {
    try {
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void postInit() {
  }

  private void jbInit() throws Exception {
    fileChooser.setAcceptAllFileFilterUsed(false);
    fileChooser.setApproveButtonText(res.getString("Save"));
    fileChooser.setDialogTitle(res.getString("Save_Analysis"));
    fileChooser.setFileFilter(fileFilter);
    getContentPane().add(fileChooser,  BorderLayout.CENTER);
  }
  /**
   * Returns the chooser's result code.
   */
  public int showDialog(Component parent){
      return fileChooser.showSaveDialog(parent);
  }
  public File getSelectedFile(){
      File f = fileChooser.getSelectedFile();
      String e = fileFilter.getExtension();
      // The name is upper-cased before the suffix test. Without a match, the extension is added to
      // the full path, so "plan" becomes "plan" followed by the extension.
      return (f.getName().toUpperCase().endsWith(e) ? f : new File(f.getPath() + e));

  }

}
