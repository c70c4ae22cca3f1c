/*
 * Holds the table-of-contents panel: a tree inside a scroll pane, an array of TOC entries and the
 * index of the current entry. Page changes by URL or index move the index and the tree selection
 * together. The navigation buttons are created elsewhere and injected through setters, and
 * setButtonState enables or disables them from the index. Each panel also carries the content
 * panel shown beside it in the split pane.
 */
package com.melnodor.mm.main;

import com.melnodor.mm.browser.MMPageListener;
import com.melnodor.mm.browser.TocEntry;
import com.melnodor.mm.lib.MMButton;
import com.melnodor.mm.lib.TocTreeRenderer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class TocPanel extends JPanel {
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.main.Res");
  JScrollPane sp = new JScrollPane();
  private MMButton backButton;
  private MMButton prevButton;
  private MMButton nextButton;
  private MMButton finishButton;
  private MMButton printButton;
  private MMButton controlButton;
  /**
   * Entries in page order; an array index is a page index.
   */
  protected TocEntry[] toc;
  protected TocTree tocTree = new TocTree();
  protected DefaultMutableTreeNode rootNode;

  protected int currentPageIndex = 0;
  HTMLEditorKit htmlEditorKit = new HTMLEditorKit();
  private ContentPanel theContent;
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  public TocPanel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(gridBagLayout1);
    this.setBorder(BorderFactory.createEtchedBorder());
    tocTree.setShowsRootHandles(true);

    sp.setBorder(null);
    add(sp,
             new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.BOTH,
                                    new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Prev is off on the first page and Next is off on the last, e.g. index 4 of 5 entries; Finish
   * and Print are always hidden here.
   */
  public void setButtonState() {
    if (getCurrentPageIndex() == 0) {
      getPrevButton().setEnabled(false);
    }
    else {
      getPrevButton().setEnabled(true);
    }
    if (getCurrentPageIndex() == getLastPageIndex()) {
      getNextButton().setEnabled(false);
    }
    else {
      getNextButton().setEnabled(true);
    }
    getFinishButton().setVisible(false);
    getPrintButton().setVisible(false);
  }

  /**
   * rootNode must be set before this call, because the root path is expanded. Single selection
   * keeps one current page.
   */
  protected void initTree(DefaultTreeModel m) {
    tocTree.setCellRenderer(new TocTreeRenderer(this));
    tocTree.setModel(m);
    DefaultTreeSelectionModel sm = (DefaultTreeSelectionModel) (tocTree.
        getSelectionModel());
    sm.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

    tocTree.expandPath(new TreePath(rootNode.getPath()));
    sp.getViewport().add(tocTree, null);
  }

  /**
   * When true, selection listeners are detached while the selection changes in code, so they do
   * not react to it.
   */
  protected boolean bRemoveListeners = false;
  /**
   * Returns true without touching the tree if the URL is already current; returns false when no
   * entry has the URL, leaving the index unchanged.
   */
  public boolean setPage(String url) {
    System.err.println("url   " + url);
    if (url.equals(toc[currentPageIndex].getUrl())) {
      return true;
    }
    for (int i = 0; i < toc.length; i++) {
      if (toc[i].getUrl().equals(url)) {
        currentPageIndex = i;

        // optionally detach selection listeners while the selection is changed programmatically
        TreeSelectionListener[] al = tocTree.getTreeSelectionListeners();
        if (bRemoveListeners) {
          for (int j = 0; j < al.length; j++) {
            tocTree.removeTreeSelectionListener(al[j]);
          }
        }

        tocTree.getSelectionModel().setSelectionPath(new TreePath(toc[i].
            getPath()));

        if (bRemoveListeners) {
          for (int k = 0; k < al.length; k++) {
            tocTree.addTreeSelectionListener(al[k]);
          }
        }
        tocTree.scrollPathToVisible(tocTree.getSelectionPath());

        // Wizard pages also report a tree click through TocTree.treeClicked.
        if(url.startsWith(NavigationController.URL_PREFIX_WIZARD))
          TocTree.treeClicked();
        return true;
      }
    }
    return false;
  }

  public void setCurrentTocEntry(int i) {
    currentPageIndex = i;
  }

  public TocEntry getCurrentTocEntry() {
    return toc[currentPageIndex];
  }

  public String getCurrentUrl() {
    return toc[currentPageIndex].getUrl();
  }

  public int getCurrentPageIndex() {
    return currentPageIndex;
  }

  /**
   * For 5 entries this returns 4; an empty array gives -1.
   */
  public int getLastPageIndex() {
    return toc.length - 1;
  }

  /**
   * Goes through the URL variant so the tree selection follows; an index outside the array throws.
   */
  public void setPage(int pg) {
    if (currentPageIndex == pg) {
      return;
    }
    setPage(toc[pg].getUrl());
  }

  public void setText(String txt) {
    System.out.println("TocPanel.setText");
  }

  /**
   * Returns 0 when no entry matches, the same as for the first entry.
   */
  public int getPageId(String pageURL) {
    for (int i = 0; i < toc.length; i++) {
      if (toc[i].getUrl().equals(pageURL)) {
        return i;
      }
    }
    return 0;
  }

  public ContentPanel getTheContent() {
    return theContent;
  }

  public void setTheContent(ContentPanel theC) {
    this.theContent = theC;
  }

  void tocEditorPane_hyperlinkUpdate(HyperlinkEvent e) {

  }

  public MMButton getBackButton() {
    return backButton;
  }

  public void setBackButton(MMButton backButton) {
    this.backButton = backButton;
  }

  public MMButton getFinishButton() {
    return finishButton;
  }

  public void setFinishButton(MMButton finishButton) {
    this.finishButton = finishButton;
  }

  public MMButton getNextButton() {
    return nextButton;
  }

  public void setNextButton(MMButton nextButton) {
    this.nextButton = nextButton;
  }

  public MMButton getPrevButton() {
    return prevButton;
  }

  public void setPrevButton(MMButton prevButton) {
    this.prevButton = prevButton;
  }

  public MMButton getPrintButton() {
    return printButton;
  }

  public void setPrintButton(MMButton printButton) {
    this.printButton = printButton;
  }

  public synchronized void addMMPageListener(MMPageListener l) {
    tocTree.addMMPageListener(l);
  }

  public MMButton getControlButton() {
    return controlButton;
  }

  public void setControlButton(MMButton controlButton) {
    this.controlButton = controlButton;
  }

}
