/*
 * Passes every action event it receives on to newOurProductButton_actionPerformed of the
 * dbDebugDialog supplied at construction, which does the actual handling.
 */
package com.melnodor.mm.database;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dbDebugDialog_newOurProductButton_actionAdapter implements ActionListener{
  dbDebugDialog adaptee;

  dbDebugDialog_newOurProductButton_actionAdapter(dbDebugDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.newOurProductButton_actionPerformed(e);
  }
}
