/*
 * A small dialog with a label and an indeterminate progress bar, shown while a report is
 * generated. Closing it from the window frame is blocked in two ways: the close operation does
 * nothing, and processWindowEvent ignores every window event.
 */
package com.melnodor.mm.report;

import com.melnodor.mm.lib.DialogTools;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Pop-up displaying the progression in the report generation
 */
public class ReportProgressDialog extends JDialog {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.report.Res");
    JPanel panel1 = new JPanel();
    JLabel reportProgressLabel = new JLabel();
    JProgressBar reportProgressBar = new JProgressBar();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public ReportProgressDialog( Frame frame
            , String title
            , boolean modal ) {
        super(frame, title, modal);
        // Window events are enabled so they reach processWindowEvent. Because that override does
        // not call super, registered WindowListeners receive none of them either.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            jbInit();
            pack();
            // Runs after pack, so the dialog has its packed size when it is centered.
            postInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * No owner frame, an empty title, and not modal.
     */
    public ReportProgressDialog() {
        this(null, "", false);
    }

    /**
     * Displays the report proggression dialog centered at the middle of the "frame"
     */
    private void postInit() {
        DialogTools.centerDialog(this);
        reportProgressBar.setIndeterminate(true);
    }
    private void jbInit() throws Exception {
        panel1.setLayout(gridBagLayout1);
        reportProgressLabel.setText(res.getString("Generating_report_"));
        // String painting is on with an empty string, so no percentage text is drawn over the bar.
        reportProgressBar.setString("");
        reportProgressBar.setStringPainted(true);
        this.getContentPane().add(panel1);
        panel1.add(reportProgressLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
        // An ipadx of 100 makes the bar 100 pixels wider than its minimum width, and BOTH lets it
        // fill its cell.
        panel1.add(reportProgressBar, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 100, 0));
    }

    // window events are ignored so the dialog cannot be closed by the user
    protected void processWindowEvent(WindowEvent e) {
    }
}
