/*
 * ActionListener that routes the New competitor product button's click to the dialog handler,
 * which inserts a row into competitor products.
 */
package com.melnodor.mm.database;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dbDebugDialog_newCompetitorProductButton_actionAdapter implements ActionListener {
  dbDebugDialog adaptee;

  dbDebugDialog_newCompetitorProductButton_actionAdapter(dbDebugDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.newCompetitorProductButton_actionPerformed(e);
  }
}
