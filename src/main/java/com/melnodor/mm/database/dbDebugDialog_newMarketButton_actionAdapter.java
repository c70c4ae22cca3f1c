/*
 * ActionListener that routes the New market button's click to the dialog handler, which inserts a
 * row into the markets data set.
 */
package com.melnodor.mm.database;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dbDebugDialog_newMarketButton_actionAdapter implements ActionListener {
  dbDebugDialog adaptee;

  dbDebugDialog_newMarketButton_actionAdapter(dbDebugDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.newMarketButton_actionPerformed(e);
  }
}
