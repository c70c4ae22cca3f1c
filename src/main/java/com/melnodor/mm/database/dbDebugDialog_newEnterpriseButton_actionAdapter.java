/*
 * Forwards every action event it receives to newEnterpriseButton_actionPerformed on the
 * dbDebugDialog passed to its constructor, which does the handling.
 */
package com.melnodor.mm.database;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dbDebugDialog_newEnterpriseButton_actionAdapter implements ActionListener {
	dbDebugDialog adaptee;

	dbDebugDialog_newEnterpriseButton_actionAdapter(dbDebugDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.newEnterpriseButton_actionPerformed(e);
	}
}
