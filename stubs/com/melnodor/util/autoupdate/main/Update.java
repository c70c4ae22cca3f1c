// Stand-in for the update service's menu entry (com.melnodor.util.autoupdate.main). The menu item
// only says that the update service cannot be reached.
package com.melnodor.util.autoupdate.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class Update {

    static final String MESSAGE = "The update service cannot be reached. No update can be looked for.";

    private Update() {
    }

    /** A menu item (the caller sets its text) which tells that the update service can't be reached. */
    public static JMenuItem getJMenuItemStartingUpdater(final JFrame frame) {
        JMenuItem item = new JMenuItem("Live Update");
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JOptionPane.showMessageDialog(frame, MESSAGE, "Live Update",
                        JOptionPane.INFORMATION_MESSAGE);
            }
        });
        return item;
    }
}
