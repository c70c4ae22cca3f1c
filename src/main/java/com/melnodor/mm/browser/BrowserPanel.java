/*
 * Shows a BrowserEditorPane inside a scroll pane that fills the panel. It remembers the last page
 * key so the page is generated again each time the panel is entered. Listener registration is
 * passed through to the pane.
 */
package com.melnodor.mm.browser;

import com.melnodor.mm.main.ContentPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/**
 * Contains a BrowserEditorPanel used to show portal pages. 
 */
public class BrowserPanel extends ContentPanel {
  JScrollPane contentScrollPane = new JScrollPane();
  BrowserEditorPane pageEditorPane = new BrowserEditorPane();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  private String currentUrl;

  public void onEnterPanel() {
    // If setPage(String) was never called, currentUrl is still null and null is passed to
    // setJRPage.
    pageEditorPane.setJRPage(currentUrl);
  }

  public void onLeavePanel() {
  }

  public void setPage(int pg) {
    // Numbered pages are not supported: this only prints a stack trace, which matches
    // isPageNumberingSupported returning false.
    new Exception("Unsupported function").printStackTrace();
  }

  public void setPage(String url) {
    pageEditorPane.setJRPage(currentUrl = url);
  }

  public String getPageURL() {
    return currentUrl;
  }

  public BrowserPanel() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(gridBagLayout1);
    contentScrollPane.setBorder(null);
    this.setBorder(BorderFactory.createEtchedBorder());
    // Weights of 1.0 with BOTH fill make the scroll pane take all space in the panel.
    this.add(contentScrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    contentScrollPane.getViewport().add(pageEditorPane, null);
  }

  public BrowserEditorPane getPageEditorPane() {
    return pageEditorPane;
  }

  public void printPressed() {
    throw new UnsupportedOperationException("Method not yet implemented.");
  }

  public boolean isPageNumberingSupported() {
    return false;
  }

  public synchronized void addMMPageListener(MMPageListener l) {
    pageEditorPane.addMMPageListener(l);
  }
}
