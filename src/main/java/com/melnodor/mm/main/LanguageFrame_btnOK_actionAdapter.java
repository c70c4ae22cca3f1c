/*
 * Passes OK button clicks to the frame's btnOK_actionPerformed, which stores the chosen language
 * and closes the frame.
 */
package com.melnodor.mm.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LanguageFrame_btnOK_actionAdapter implements ActionListener {
    LanguageFrame adaptee;

    LanguageFrame_btnOK_actionAdapter(LanguageFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.btnOK_actionPerformed(e);
    }
}
