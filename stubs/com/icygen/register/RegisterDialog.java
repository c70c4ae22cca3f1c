// Stand-in for the registration service's dialog (com.icygen.register). The service cannot be
// reached: the dialog never asks to be shown, and starting it only says so.
package com.icygen.register;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class RegisterDialog {

    static final String MESSAGE = "The registration service cannot be reached. The program cannot be registered.";

    private final JFrame parent;

    public RegisterDialog(JFrame parent) {
        this.parent = parent;
    }

    /** Never: there is no registration to remind of. */
    public boolean hasToShow() {
        return false;
    }

    /** Says that the registration service cannot be reached. */
    public void startRegistrator() {
        JOptionPane.showMessageDialog(parent, MESSAGE, "Registration", JOptionPane.INFORMATION_MESSAGE);
    }
}
