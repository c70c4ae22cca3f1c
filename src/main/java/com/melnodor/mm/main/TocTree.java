/*
 * A Swing tree for a table of contents that passes page changes on to registered MMPageListener
 * objects. Its TocTreeSelectionListener, attached at setup, turns a selection into an MMPageEvent
 * and calls fireSwitchEvent. That method notifies each listener and, unless the enclosing panel is
 * a ReportsToc, runs demoCheck on the page url. The listener list is copy-on-write: add and remove
 * swap in a modified clone under the object lock, so firing reads one snapshot without locking.
 * The static flag bClickedInTree, read by treeClicked, decides whether a selection clears the
 * NavigationController history.
 */
package com.melnodor.mm.main;

import com.melnodor.demo.DemoOption;
import com.melnodor.mm.browser.MMPageEvent;
import com.melnodor.mm.browser.MMPageListener;
import com.melnodor.mm.report.ReportsToc;
import com.melnodor.util.reports.GeneratorUtil;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Class sending event (MMPageEvent) on change of page
 */
public class TocTree extends JTree {

    /**
     * Null until the first add. Add and remove always swap in a new Vector rather than editing
     * this one, so a reference read by fireSwitchEvent never changes under it.
     */
    protected transient Vector MMPageListeners;

    /**
     * Shared by all trees. When false, the next treeClicked keeps the navigation history and sets
     * the flag back to true, so clearing is skipped for exactly one call.
     */
    public static boolean bClickedInTree = true;

    DefaultTreeCellRenderer cellRenderer = new DefaultTreeCellRenderer();
    TocTreeSelectionListener ttsl = new TocTreeSelectionListener(this);


    public TocTree() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception{
        cellRenderer.setBackgroundNonSelectionColor(new Color(222, 235, 255));
        this.setBackground(new Color(222, 235, 255));
        this.setAutoscrolls(true);
        this.setCellRenderer(cellRenderer);

        this.addTreeSelectionListener(ttsl);
    }

    /**
     * Removes a MMPageListener from the listener list.
     */
    public synchronized void removeMMPageListener(MMPageListener l) {
        // Removing a listener that is not present, or removing before any add, changes nothing.
        if (MMPageListeners != null && MMPageListeners.contains(l)) {
            Vector v = (Vector) MMPageListeners.clone();
            v.removeElement(l);
            MMPageListeners = v;
        }
    }

    /**
     * Adds a MMPageListener to the listener list.
     */
    public synchronized void addMMPageListener(MMPageListener l) {
        // A listener that is already present is not added again, and the clone is dropped.
        Vector v = MMPageListeners == null ? new Vector(2) : (Vector) MMPageListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            MMPageListeners = v;
        }
    }

    /**
     * Notifies all listeners that have registered interest for
     * notification on this event type.
     */
    protected void fireSwitchEvent(MMPageEvent e)
    {
        // Nothing happens before the first add. count is read once from the snapshot, so listeners
        // added or removed during delivery do not affect this pass.
        if (MMPageListeners != null) {
            Vector listeners = MMPageListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((MMPageListener)listeners.elementAt(i)).switchEvent(e);

                // The check runs inside the loop, once per listener, and is skipped when the panel
                // enclosing this tree is a ReportsToc.
                if ( !( ttsl.getParentToc(this) instanceof ReportsToc ) ) {
                    String url = e.getUrl();
                    demoCheck(url);
                }

            }
        }
    }

    /**
     * Shows the demo dialog when one of the pages locked in the demo version is opened.
     * @param url String
     */
    public void demoCheck(String url) {
        // Opens the dialog only when GeneratorUtil.DEMO is set and url equals one listed string
        // exactly: the charts prefix plus p2 matches, but the charts prefix plus p20 does not.
        // When DEMO is set, url must not be null.
        if ( GeneratorUtil.DEMO &&
                (
                        url.equals(NavigationController.URL_PREFIX_CHARTS + "p2") ||
                        url.equals(NavigationController.URL_PREFIX_CHARTS + "p5") ||
                        url.equals(NavigationController.URL_PREFIX_CHARTS + "p9") ||
                        url.equals(NavigationController.URL_PREFIX_CHARTS + "p10") ||
                        url.equals(NavigationController.URL_PREFIX_CHARTS + "p11") ||
                        url.equals(NavigationController.URL_PREFIX_CHARTS + "p12") ||
                        url.equals(NavigationController.URL_PREFIX_CHARTS + "p16") ||
                        url.equals(NavigationController.URL_PREFIX_EVALUATIONS + "p3") ||
                        url.equals(NavigationController.URL_PREFIX_EVALUATIONS + "r31") ||
                        url.equals(NavigationController.URL_PREFIX_EVALUATIONS + "r32") ||
                        url.equals(NavigationController.URL_PREFIX_EVALUATIONS + "r34") ||
                        url.equals(NavigationController.URL_PREFIX_EVALUATIONS + "r342") ||
                        url.equals(NavigationController.URL_PREFIX_EVALUATIONS + "p7") ||
                        url.equals(NavigationController.URL_PREFIX_EVALUATIONS + "p8") ||
                        url.equals(NavigationController.URL_PREFIX_EVALUATIONS + "p10") ||
                        url.equals(NavigationController.URL_PREFIX_STRATEGIES + "p1") ||
                        url.equals(NavigationController.URL_PREFIX_STRATEGIES + "p5") ||
                        url.equals(NavigationController.URL_PREFIX_STRATEGIES + "p5a") ||
                        url.equals(NavigationController.URL_PREFIX_STRATEGIES + "p5b") ||
                        url.equals(NavigationController.URL_PREFIX_STRATEGIES + "p5c") ||
                        url.equals(NavigationController.URL_PREFIX_REPORTS + "5") ||
                        url.equals(NavigationController.URL_PREFIX_REPORTS + "12") ||
                        url.equals(NavigationController.URL_PREFIX_REPORTS + "13") ||
                        url.equals(NavigationController.URL_PREFIX_REPORTS + "16") ||
                        url.equals(NavigationController.URL_PREFIX_REPORTS + "20") ||
                        url.equals(NavigationController.URL_PREFIX_REPORTS + "24") ||
                        url.equals(NavigationController.URL_PREFIX_REPORTS + "25") ||
                        url.equals(NavigationController.URL_PREFIX_REPORTS + "26") ||
                        url.equals(NavigationController.URL_PREFIX_REPORTS + "27")
                ) )
            DemoOption.show(MainFrame.getInstance());
    }

    /**
     * Runs after each selection that fired an event. It empties the navigation history stack
     * unless bClickedInTree was cleared; in that case the history is kept and the flag is set true
     * again.
     */
    public static void treeClicked() {
        if ( bClickedInTree ) {
            NavigationController nc = NavigationController.getTheInstance(MainFrame.getInstance());
            nc.emptyHistoryStack();
        } else {
            bClickedInTree = true;
        }
    }
}
