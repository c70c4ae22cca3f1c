/*
 * A content panel that shows the generated report in a ReportViewer filling the whole panel.
 * Entering the panel regenerates the report only when MasterChangeListener.bDataChange is set, and
 * the generation runs inside the main frame's progress bar. Page navigation and listener
 * registration are passed on to the viewer, and setPage also updates the current TOC.
 */
package com.melnodor.mm.report;

import com.melnodor.mm.browser.MMPageListener;
import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.main.ContentPanel;
import com.melnodor.mm.main.MainApp;
import com.melnodor.mm.main.MainFrame;
import com.melnodor.mm.main.NavigationController;
import com.melnodor.mm.wizardLibrary.MasterChangeListener;
import com.melnodor.util.reports.ReportGenerator;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;

/**
 * Report screen
 */
public class ReportPanel extends ContentPanel {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.report.Res");

    private ReportTocDescriptor toc[];
    
    
    
    ReportViewer reportViewer;

	public ReportViewer getReportViewer() {
		return reportViewer;
	}
	
	
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Parameters param;

    /**
     * Static, so it is shared by all ReportPanel instances. generateReport copies the viewer's url
     * into it before each generation.
     */
    public static String url;

    public ReportPanel() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        reportViewer = new ReportViewer();
        reportViewer.setBorder(BorderFactory.createEmptyBorder());
        this.setLayout(gridBagLayout1);
        this.setBorder(BorderFactory.createEtchedBorder());
        this.add(reportViewer, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
           , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
           new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * After the entering this panel, the report is generated if there was a
     * change in data
     */
    public void onEnterPanel() {
        // The flag is cleared only after a generation that did not throw. An Exception skips the
        // clearing and mf.advance and is swallowed, so the next entry tries again. An Error thrown
        // by the second attempt in generateReport is not an Exception, so it leaves this method.
        if (MasterChangeListener.bDataChange) {
            try {
                MainFrame mf = MainFrame.getInstance();
                mf.initProgressBar();
                generateReport();
                MasterChangeListener.bDataChange = false;
                mf.advance();
            } catch (Exception ex) {
            }
        }
    }

    public void onLeavePanel() {
    }

    /**
     * Generates the report in the html JEditorPane, and displays the beginning of it
     * eventually, does the work by calling the report package
     */
    private void generateReport() {
        url = reportViewer.url;
        // Any Error, such as OutOfMemoryError, triggers a garbage collection and one new attempt;
        // an Error in that attempt is thrown on. Exceptions are not caught here and reach
        // onEnterPanel.
        for (boolean retried = false; ; retried = true) {
            try {
                long start = System.currentTimeMillis();
                ReportGenerator rg = new ReportGenerator();
                String sReportContent = rg.getReportContent();
                this.reportViewer.setText(sReportContent);
                // The elapsed generation time, in milliseconds, goes to standard error.
                System.err.println("Report generate... " + ( System.currentTimeMillis() - start ));
                System.gc();
                return;
            } catch (java.lang.Error error) {
                if (retried) {
                    throw error;
                }
                System.gc();
                System.err.println("Grumnaaaaaah");
                error.printStackTrace();
                System.gc();
            }
        }
    }




    /**
     * prints this document
     */
    public void printPressed() {
        try {
            reportViewer.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setPage(int pg) {
    }

    /**
     * Field initializers run before the constructor body, so the NavigationController is looked up
     * with MainApp.getFrame() when the panel is created, before jbInit.
     */
    NavigationController nc = NavigationController.getTheInstance(MainApp.getFrame());
    private MMPageListener pl;
    public void setPage(String url) {
        // Passes the url first to the navigation controller's current TOC, then to the viewer.
        nc.getCurrentToc().setPage(url);
        reportViewer.goToPage(url);
    }

    public String getPageURL() {
        return reportViewer.url;
    }



    public boolean isPageNumberingSupported() {
        return false;
    }


    public synchronized void addMMPageListener(MMPageListener l) {
        // Only the latest listener is kept in pl, while each call also registers its listener with
        // the viewer.
        pl = l;
        reportViewer.addMMPageListener(l);
    }

    public ReportTocDescriptor[] getToc() {
        return toc;
    }
}
