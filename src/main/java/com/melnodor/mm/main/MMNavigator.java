/*
 * Builds the startup navigator dialog. The base class receives the localized title and the
 * "/navigator/documents" resource path. This class then labels the base class's show-again check
 * box, tints the viewer, adds seven topic buttons and centres the dialog. Each button pairs
 * normal, pressed and rollover icons from /icons with a localized label and an .htm page name. The
 * check box shows and writes the "navigator" key in the shared Parameters, the same key MainApp
 * reads to decide whether to open the navigator at startup.
 */
package com.melnodor.mm.main;

import com.melnodor.mm.lib.DialogTools;
import com.melnodor.mm.lib.Parameters;
import com.icygen.utils.navigator.NavigatorListButton;
import com.icygen.utils.navigator.NavigatorMainDialog;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;

public class MMNavigator extends NavigatorMainDialog {
    static ResourceBundle res = ResourceBundle.getBundle(
    "com.melnodor.mm.main.Res");

    /**
     * Taken from the base class during field initialization, which runs after the super
     * constructor and before jbInit.
     */
    private JCheckBox chkShowNextTime = getShowCheckBox();
    Parameters param;

    public MMNavigator(JFrame parent) {
        super(parent, res.getString("Navigator"), "/navigator/documents");
        try {
            // jbInit must run first because postInit reads param, and jbInit is what assigns it.
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        param = Parameters.getTheInstance();
        chkShowNextTime.setText(res.getString("Show_Navigator_next"));
        // The listener is attached before postInit sets the selection. If that call changes the
        // box's state, the listener fires and writes the same value back.
        chkShowNextTime.addItemListener(new
        MMNavigator_chkShowNextTime_itemAdapter(this));
    }

    private void postInit() {
        chkShowNextTime.setVisible(true);
        try {
            // A missing "navigator" entry defaults to "Y", so the box starts ticked; any stored
            // value other than "Y" leaves it clear.
            chkShowNextTime.setSelected(param.getAsString("navigator", "Y").equals("Y"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // setting background color
        getViewer().setBackground(new Color(227, 239, 255));
        // The viewer must be opaque for the background colour above to be painted.
        getViewer().setOpaque(true);
        // adding buttons
        NavigatorListButton btnWhatCan = new NavigatorListButton(
        getClass().getResource("/icons/pieq.png"),
        "WCMMDFU",
        getButtonHtml(res.getString("What_Can_Marketing")),
        "wcmmdfu.htm", false);
        // The pressed and rollover images replace the base icon in those states. Every button
        // below repeats this pattern with its own icon names.
        btnWhatCan.setPressedIcon(new ImageIcon(
        getClass().getResource("/icons/pieq_press.png")));
        btnWhatCan.setRolloverIcon(new ImageIcon(
        getClass().getResource("/icons/pieq_over.png")));
        addButton(btnWhatCan);

        NavigatorListButton btnAnalysis = new NavigatorListButton(
        getClass().getResource("/icons/analysis.png"),
        "Analysis",
        getButtonHtml(res.getString("Analysis")),
        "Analysis.htm", false);
        btnAnalysis.setRolloverIcon(new ImageIcon(
        getClass().getResource("/icons/analysis_over.png")));
        btnAnalysis.setPressedIcon(new ImageIcon(
        getClass().getResource("/icons/analysis_press.png")));
        addButton(btnAnalysis);

        NavigatorListButton btnEvaluations = new NavigatorListButton(
        getClass().getResource("/icons/evaluations.png"),
        "Evaluations",
        getButtonHtml(res.getString("Evaluations")),
        "Evaluations.htm", false);
        btnEvaluations.setRolloverIcon(new ImageIcon(
        getClass().getResource("/icons/evaluations_over.png")));
        btnEvaluations.setPressedIcon(new ImageIcon(
        getClass().getResource("/icons/evaluations_press.png")));
        addButton(btnEvaluations);

        NavigatorListButton btnStrategies = new NavigatorListButton(
        getClass().getResource("/icons/strategies.png"),
        "Strategies",
        getButtonHtml(res.getString("Strategies")),
        "Strategies.htm", false);
        btnStrategies.setPressedIcon(new ImageIcon(
        getClass().getResource("/icons/strategies_press.png")));
        btnStrategies.setRolloverIcon(new ImageIcon(
        getClass().getResource("/icons/strategies_over.png")));
        addButton(btnStrategies);

        NavigatorListButton btnCharts = new NavigatorListButton(
        getClass().getResource("/icons/charts.png"),
        "Charts",
        getButtonHtml(res.getString("Charts")),
        "Charts.htm", false);
        btnCharts.setPressedIcon(new ImageIcon(
        getClass().getResource("/icons/charts_press.png")));
        btnCharts.setRolloverIcon(new ImageIcon(
        getClass().getResource("/icons/charts_over.png")));
        addButton(btnCharts);


        NavigatorListButton btnReport = new NavigatorListButton(
        getClass().getResource("/icons/report.png"),
        "Report",
        getButtonHtml(res.getString("Report")),
        "Report.htm", false);
        btnReport.setPressedIcon(new ImageIcon(
        getClass().getResource("/icons/report_press.png")));
        btnReport.setRolloverIcon(new ImageIcon(
        getClass().getResource("/icons/report_over.png")));
        addButton(btnReport);

        NavigatorListButton btnResources = new NavigatorListButton(
        getClass().getResource("/icons/res.png"),
        "Resources",
        getButtonHtml(res.getString("Resources")),
        "Resources.htm", false);
        btnResources.setPressedIcon(new ImageIcon(
        getClass().getResource("/icons/res_press.png")));
        btnResources.setRolloverIcon(new ImageIcon(
        getClass().getResource("/icons/res_over.png")));
        addButton(btnResources);

        // Index 0 is the first button added, the one built from pieq.png and wcmmdfu.htm.
        setStartButton(0);

        DialogTools.centerDialog(this);
    }

    /**
     * Returns the label unchanged, so each button shows the plain localized string.
     */
    private String getButtonHtml(String txt) {
        return txt;
    }

    /**
     * Stores "Y" when the box is ticked and "N" when it is cleared. A failure to store is printed,
     * and the box keeps its new state.
     */
    void chkShowNextTime_itemStateChanged(ItemEvent e) {
        try {
            if (chkShowNextTime.isSelected()) {
                param.setAsString("navigator", "Y");
            } else {
                param.setAsString("navigator", "N");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
