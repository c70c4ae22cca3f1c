package com.melnodor.util.preference;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The licence key entry field, filled with the key stored so far.
 */
public class SerialNumberPnl extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JTextField txtSerial = new JTextField(36);

    public SerialNumberPnl(String currentKey) {
        super(new BorderLayout());
        txtSerial.setFont(new Font(Font.MONOSPACED, Font.PLAIN, txtSerial.getFont().getSize() + 1));
        txtSerial.setText(currentKey == null ? "" : currentKey);
        add(txtSerial, BorderLayout.CENTER);
    }

    /** The key as entered, without surrounding blanks. */
    public String getSerialNumber() {
        return txtSerial.getText().trim();
    }
}
