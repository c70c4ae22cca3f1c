/*
 * Forwards OK button action events from the AboutBox to its okButton_actionPerformed, which
 * disposes the dialog.
 */
package com.melnodor.mm.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutBox_okButton_actionAdapter implements ActionListener {

    AboutBox adaptee;

    AboutBox_okButton_actionAdapter ( AboutBox adaptee ) {
	this.adaptee = adaptee;
    }

    public void actionPerformed ( ActionEvent e ) {
	adaptee.okButton_actionPerformed ( e );
    }
}
