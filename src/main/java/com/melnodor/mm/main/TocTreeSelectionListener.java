/*
 * Turns a selection in a TocTree into an MMPageEvent. For a TocEntry node inside a WizardToc, a
 * page past the last accessible one is refused with a beep and the old selection is restored.
 * Otherwise the tree fires the event and TocTree.treeClicked runs.
 */
package com.melnodor.mm.main;

import com.melnodor.mm.browser.MMPageEvent;
import com.melnodor.mm.browser.TocEntry;
import com.melnodor.mm.wizards.WizardToc;

import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * the listener of changing selection in a tocTree
 */
class TocTreeSelectionListener implements TreeSelectionListener {
    TocTree currentTree;

    TocTreeSelectionListener(TocTree adaptee) {
        currentTree = adaptee;
    }

    /**
     * check if the selected page is accesible and than send MMPageEvent to notifie other browsers about this change
     */
	public void valueChanged(TreeSelectionEvent e) {
		final TreePath tp = currentTree.getSelectionModel().getSelectionPath();
		if (tp != null) {
			DefaultMutableTreeNode tn = (DefaultMutableTreeNode) currentTree
					.getSelectionModel().getSelectionPath()
					.getLastPathComponent();

			if (tn instanceof TocEntry) {
				String url = ((TocEntry) tn).getUrl();

				TocPanel parent = getParentToc(currentTree);
				if (parent instanceof WizardToc) {
					int i = ((WizardToc) parent).getLastAccesiblePage();
					// The url must be the wizard prefix followed by an integer, or parseInt
					// throws. With last accessible page 3, a suffix of 5 gives 5 > 3 and is
					// refused.
					int iNew = Integer.parseInt(url
							.substring(NavigationController.URL_PREFIX_WIZARD
									.length()));
					if (iNew > i) {
						Toolkit.getDefaultToolkit().beep();
						// restore the previous selection without notifying the listeners
						TreeSelectionListener[] aTSL = currentTree
								.getTreeSelectionListeners();
						// Detaching every listener, this one included, keeps the restoring
						// setSelectionPath from firing valueChanged or an MMPageEvent. The
						// listeners are reattached in the same order.
						for (i = 0; i < aTSL.length; i++) {
							currentTree.removeTreeSelectionListener(aTSL[i]);
						}
						currentTree.setSelectionPath(e.getOldLeadSelectionPath());
						for (i = 0; i < aTSL.length; i++) {
							currentTree.addTreeSelectionListener(aTSL[i]);
						}
						return;
					}
				}

				currentTree.fireSwitchEvent( new MMPageEvent(this,url) );

				TocTree.treeClicked();
			}
        }
    }

    /**
     * Tests the parent, then recurses on the grandparent, so every second ancestor is tested. Each
     * tested ancestor must be a JComponent, and a TocPanel must be reached.
     */
    TocPanel getParentToc(JComponent c) {
        JComponent par = (JComponent)c.getParent();
        if (par instanceof TocPanel) return (TocPanel) par;
        return getParentToc( (JComponent) par.getParent() );
    }
}
