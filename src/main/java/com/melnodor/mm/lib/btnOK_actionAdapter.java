/*
 * Forwards each action event to the owning PreferenceDialog's btnOK_actionPerformed handler,
 * keeping the dialog logic out of the listener.
 */
package com.melnodor.mm.lib;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class btnOK_actionAdapter implements ActionListener {
  PreferenceDialog adaptee;
  btnOK_actionAdapter(PreferenceDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnOK_actionPerformed(e);
  }
}
