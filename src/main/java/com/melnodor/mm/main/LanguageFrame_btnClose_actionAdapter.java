/*
 * Passes Close button clicks to the frame's btnClose_actionPerformed, which ends the process.
 */
package com.melnodor.mm.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LanguageFrame_btnClose_actionAdapter implements ActionListener {
    LanguageFrame adaptee;

    LanguageFrame_btnClose_actionAdapter(LanguageFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.btnClose_actionPerformed(e);
    }
}
