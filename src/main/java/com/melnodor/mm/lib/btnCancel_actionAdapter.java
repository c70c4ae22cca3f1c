/*
 * Forwards a Cancel button's action events to its PreferenceDialog by calling that dialog's
 * btnCancel_actionPerformed handler.
 */
package com.melnodor.mm.lib;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class btnCancel_actionAdapter implements ActionListener {
  PreferenceDialog adaptee;
  btnCancel_actionAdapter(PreferenceDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnCancel_actionPerformed(e);
  }
}
