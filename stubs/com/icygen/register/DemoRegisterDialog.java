// Stand-in for the registration service's dialog of the demo editions (com.icygen.register).
// Registering would lengthen the trial, so this stand-in never registers: starting it only says
// that the registration service cannot be reached, and isRegistered() is always false.
package com.icygen.register;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class DemoRegisterDialog {

    private final JFrame parent;
    private final String product;

    public DemoRegisterDialog(JFrame parent, String product) {
        this.parent = parent;
        this.product = product;
    }

    /** Always false: nothing is ever registered. */
    public boolean isRegistered() {
        return false;
    }

    /** Says that the registration service cannot be reached; registers nothing. */
    public void startRegistrator() {
        JOptionPane.showMessageDialog(parent, RegisterDialog.MESSAGE,
                product == null ? "Registration" : product, JOptionPane.INFORMATION_MESSAGE);
    }

    /** Nothing to release. */
    public void dispose() {
    }
}
