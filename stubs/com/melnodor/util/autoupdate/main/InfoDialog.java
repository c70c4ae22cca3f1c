// Stand-in for the update service's information dialog (com.melnodor.util.autoupdate.main). It
// shows a short note about the update check; setDisplayLegalInformationText() switches it to the
// note about what the check sends (nothing: there is no update service here).
package com.melnodor.util.autoupdate.main;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class InfoDialog extends JDialog {

    static final String HELP_TEXT = "<html><body><p>Live Update would look for a newer version of the "
            + "program. The update service cannot be reached from this version, so no update is ever "
            + "found.</p><p>The choice \"check at start-up\" is kept all the same.</p></body></html>";
    static final String LEGAL_TEXT = "<html><body><p><b>Update check</b></p><p>This version contacts no "
            + "update service and sends no information anywhere. The update check at start-up ends at "
            + "once without finding an update.</p></body></html>";

    private final JEditorPane text = new JEditorPane("text/html", HELP_TEXT);

    public InfoDialog(Dialog owner) {
        this(owner, false);
    }

    public InfoDialog(Frame owner) {
        this(owner, false);
    }

    public InfoDialog(Dialog owner, boolean modal) {
        super(owner, "Live Update", modal);
        init();
    }

    public InfoDialog(Frame owner, boolean modal) {
        super(owner, "Live Update", modal);
        init();
    }

    private void init() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        text.setEditable(false);
        text.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JScrollPane sp = new JScrollPane(text);
        sp.setPreferredSize(new Dimension(420, 200));
        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        getContentPane().add(sp, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** Shows the legal information about the update check instead of the help text. */
    public void setDisplayLegalInformationText() {
        text.setText(LEGAL_TEXT);
        text.setCaretPosition(0);
    }
}
