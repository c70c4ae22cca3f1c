/*
 * ActionListener that passes the Close button's click to
 * dbDebugDialog.closeButton_actionPerformed, which hides the dialog.
 */
package com.melnodor.mm.database;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dbDebugDialog_closeButton_actionAdapter implements ActionListener {
  dbDebugDialog adaptee;

  dbDebugDialog_closeButton_actionAdapter(dbDebugDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.closeButton_actionPerformed(e);
  }
}
