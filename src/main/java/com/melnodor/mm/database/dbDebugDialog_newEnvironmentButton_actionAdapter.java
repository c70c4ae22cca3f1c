/*
 * ActionListener that routes the environment button's click to the dialog handler, which inserts a
 * row into the environments data set.
 */
package com.melnodor.mm.database;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dbDebugDialog_newEnvironmentButton_actionAdapter implements ActionListener {
  dbDebugDialog adaptee;

  dbDebugDialog_newEnvironmentButton_actionAdapter(dbDebugDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.newEnvironmentButton_actionPerformed(e);
  }
}
