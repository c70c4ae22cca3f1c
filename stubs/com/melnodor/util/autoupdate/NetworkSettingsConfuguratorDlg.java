// Stand-in for the update service's network settings dialog (com.melnodor.util.autoupdate). There
// is no update service to connect to, so it has no settings: it says so, and OK confirms.
package com.melnodor.util.autoupdate;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NetworkSettingsConfuguratorDlg extends JDialog {

    private boolean confirmed = false;

    /** The dialog is always modal; the boolean of the original API is not used. */
    public NetworkSettingsConfuguratorDlg(Dialog owner, boolean b) {
        super(owner, "Network settings", true);
        init();
    }

    public NetworkSettingsConfuguratorDlg(Frame owner, boolean b) {
        super(owner, "Network settings", true);
        init();
    }

    private void init() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JLabel text = new JLabel("<html>The update service cannot be reached from this version,<br>"
                + "so there are no network settings to make.</html>");
        text.setBorder(BorderFactory.createEmptyBorder(15, 15, 10, 15));
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                confirmed = true;
                AutoupdaterPreferences p = AutoupdaterPreferences.getInstance();
                p.setNetworkSettingsConfigured(true);
                p.saveProperties();
                dispose();
            }
        });
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(text, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** True when the dialog was closed with OK. */
    public boolean isConfirmed() {
        return confirmed;
    }
}
