/*
 * Adapts a ParametersDialog to ActionListener: every action event goes, unchanged, to the dialog
 * passed to the constructor.
 */
package com.melnodor.mm.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button's action events to ParametersDialog.saveCloseButton_actionPerformed.
 */
class parametersDialog_saveCloseButton_actionAdapter implements ActionListener{
	ParametersDialog adaptee;

  parametersDialog_saveCloseButton_actionAdapter(ParametersDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
	// Nothing runs before or after this call, so whatever a click does happens in the dialog's
	// method.
	adaptee.saveCloseButton_actionPerformed(e);
  }
}
