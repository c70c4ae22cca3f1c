/*
 * Hands every action event it receives to newWizardButton_actionPerformed of the dbDebugDialog
 * given at construction, so that dialog does the handling.
 */
package com.melnodor.mm.database;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dbDebugDialog_newWizardButton_actionAdapter implements ActionListener{
  dbDebugDialog adaptee;

  dbDebugDialog_newWizardButton_actionAdapter(dbDebugDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.newWizardButton_actionPerformed(e);
  }
}
