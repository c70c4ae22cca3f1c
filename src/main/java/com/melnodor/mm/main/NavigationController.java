/*
 * Coordinates a two-pane view in which a table-of-contents panel sits on the left of a split pane
 * and its content panel on the right, switching between TOC panels, pages and a back-history. The
 * overloaded setPage methods funnel into setPage(TocPanel) or the no-argument setPage(), which
 * load the current TOC entry into the content and then refresh the navigation buttons. A single
 * shared instance holds the current TOC, content, page index, divider position and a stack of
 * visited (TOC, URL) pairs. setSplitPane and setWizToc must be called before any navigation,
 * because every page switch touches the split pane.
 */
package com.melnodor.mm.main;

import com.melnodor.mm.database.DBm;
import com.melnodor.mm.lib.MMButton;
import com.melnodor.mm.report.ReportViewer;
import com.melnodor.mm.report.ReportsToc;
import com.melnodor.mm.wizards.InvalidDataException;
import com.melnodor.mm.wizards.WizardToc;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.ResourceBundle;
import java.util.Stack;

import javax.swing.JOptionPane;
import javax.swing.JSplitPane;

public class NavigationController {
  /**
   * URL prefixes let URLs be recognised by kind; report URLs carry a page number after their
   * prefix.
   */
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.main.Res");
  public static String URL_PREFIX_WIZARD = "jr://wiz/";
  public static String URL_PREFIX_EVALUATIONS = "jr://res/Evaluations/";
  public static String URL_PREFIX_STRATEGIES = "jr://res/Strategies/";
  public static String URL_PREFIX_CHARTS = "jr://res/Charts/";
  public static String URL_PREFIX_REPORTS = "jr://rep/";
  private static NavigationController theInstance = null;
  private boolean wizTocVisible = true;
  private WizardToc wizToc;
  private TocPanel currentToc = null;
  private ContentPanel currentContent = null;
  /**
   * -1 means no page is loaded yet, so the next setPage() call always reloads the content.
   */
  private int currentPage = -1;
  private Stack historyStack = new Stack();
  private JSplitPane splitPane;
  private int lastDividerLocation;
  DBm dBm;
  private MainFrame mainFrame;
  /**
   * Marks a TOC's control button selected while that TOC is inside the split pane and clears it
   * when the TOC is removed.
   */
  ContainerListener listener = new ContainerListener() {
    public void componentAdded(ContainerEvent e) {
      if (e.getChild() instanceof TocPanel) {
        MMButton btn = ( (TocPanel) e.getChild()).getControlButton();
        btn.setSelected(true);
      }
    }

    public void componentRemoved(ContainerEvent e) {
      if (e.getChild() instanceof TocPanel) {
        MMButton btn = ( (TocPanel) e.getChild()).getControlButton();
        btn.setSelected(false);
      }
    }
  };

  private NavigationController(MainFrame mf) {
    mainFrame = mf;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    dBm = DBm.getDataModule();
  }

  /**
   * Lazily creates the single instance; the frame argument is only used on the first call.
   */
  public static NavigationController getTheInstance(MainFrame mf) {
    if (theInstance == null) {
      theInstance = new NavigationController(mf);
    }
    return theInstance;
  }

  /**
   * Replaces the stack rather than clearing it and hides the back button; nothing happens when it
   * is already empty.
   */
  public void emptyHistoryStack() {
    if (!historyStack.isEmpty()) {
      historyStack = new Stack();
      currentToc.getBackButton().setVisible(false);
    }
  }

  /**
   * Sequential paging clears the history. If the content rejects the next page, the current index
   * is stored in WizardToc.iLastPageNumber, the current page is reloaded and the exception is
   * rethrown.
   */
  public void nextPage() throws InvalidDataException {
    emptyHistoryStack();
    int cpi = currentToc.getCurrentPageIndex();
    if (cpi >= currentToc.getLastPageIndex()) {
      return;
    }
    try {
      setPage(cpi + 1);
    }
    catch (InvalidDataException ex) {
      WizardToc.iLastPageNumber = cpi;

      setPage(cpi);
      throw ex;
    }
    refreshPage();
  }

  public void prevPage() throws InvalidDataException {
    emptyHistoryStack();
    int cpi = currentToc.getCurrentPageIndex();
    if (cpi <= 0) {
      return;
    }
    try {
      setPage(cpi - 1);
    }
    catch (InvalidDataException ex) {
      setPage(cpi);
      throw ex;
    }
    refreshPage();
  }

  public void print() {
    currentContent.printPressed();
  }

  public void back() throws InvalidDataException {
    if (!historyStack.isEmpty()) {
      HistoryEvent he = (HistoryEvent) historyStack.pop();
      TocTree.bClickedInTree = false;
      String pageURL = he.getPage();
      if (pageURL.startsWith(this.URL_PREFIX_REPORTS)) {
        setPage(he.getToc(),
                Integer.parseInt(pageURL.substring(this.URL_PREFIX_REPORTS.
            length(), pageURL.length())));
      }
      else {
        setPage(he.getToc(), pageURL);
      }
    }
    else {
      new Exception("History stack is empty").printStackTrace();
    }
  }

  /**
   * Switching to another TOC gives the old content a chance to veto through onLeavePanel. On
   * InvalidDataException the error is shown, the old page is reloaded and the old TOC is kept.
   */
  public void setPage(TocPanel toc) throws InvalidDataException {
    if (toc != currentToc) {
      if (currentToc == wizToc) {
        switchTocOn();
      }
      // A divider size of 0 means the TOC is collapsed, so its location is not saved as the one to
      // restore.
      if (splitPane.getDividerSize() > 0) {
        lastDividerLocation = splitPane.getDividerLocation();
      }

      if (currentContent != null) {
        try {
          currentContent.onLeavePanel();
          splitPane.remove(currentContent);
          splitPane.remove(currentToc);
        }
        catch (InvalidDataException e) {
          JOptionPane.showMessageDialog(currentContent, e.getMessage(),
                                        res.getString("Data_input_error"),
                                        JOptionPane.ERROR_MESSAGE);
          setPage(currentToc.getCurrentUrl());
          if (currentToc instanceof WizardToc) {
            ( (WizardToc) currentToc).getWizardSection().onEnterPage();
          }
          toc = currentToc;
        }
      }
      currentToc = toc;
      // A reports TOC takes its page from the number at the end of ReportViewer.url.
      if(currentToc instanceof ReportsToc){
        currentToc.setPage(Integer.parseInt(ReportViewer.url.substring(URL_PREFIX_REPORTS.length())));
      }
      splitPane.add(toc, JSplitPane.LEFT);
      splitPane.add(currentContent = toc.getTheContent(), JSplitPane.RIGHT);

      // The wizard TOC stays collapsed when it was hidden; any other TOC gets the saved divider
      // position back.
      if (currentToc == wizToc && !wizTocVisible) {
        switchTocOff();
      }
      else {
        splitPane.setDividerLocation(lastDividerLocation);
      }
      currentContent.onEnterPanel();
      splitPane.getRightComponent().validate();
    }
    else {
      // Same TOC: only the page is reloaded.
      setPage();
    }
    refreshPage();
    toc.setButtonState();
  }

  public void setPage(TocPanel toc, int pg, boolean saveHistory) throws
      InvalidDataException {
    // The page being left is pushed before anything changes, so back() returns to it.
    if (saveHistory) {
      historyStack.push(new HistoryEvent(currentToc,
                                         currentContent.getPageURL()));
    }
    // Resetting currentPage forces setPage() to reload even if the index is unchanged.
    currentPage = -1;
    toc.setPage(pg);
    setPage(toc);
  }

  public void setPage(TocPanel toc, String url, boolean saveHistory) throws
      InvalidDataException {
    if (saveHistory) {
      historyStack.push(new HistoryEvent(currentToc,
                                         currentContent.getPageURL()));
    }
    currentPage = -1;
    if (currentToc != toc) {
      if (currentToc == wizToc) {
        switchTocOn();
      }
      if (splitPane.getDividerSize() > 0) {
        lastDividerLocation = splitPane.getDividerLocation();
      }
      if (currentContent != null) {
        currentContent.onLeavePanel();
        splitPane.remove(currentContent);
      }
      if (currentToc != null)
        splitPane.remove(currentToc);
      currentToc = toc;
      splitPane.add(currentToc, JSplitPane.LEFT);
      currentContent = toc.getTheContent();
      splitPane.add(currentContent, JSplitPane.RIGHT);

      "Y".equals(dBm.getWizardsQDS().getString("isCompleted"));
      if (currentToc == wizToc && !wizTocVisible) {
        switchTocOff();
      }
      else {
        splitPane.setDividerLocation(lastDividerLocation);
      }
      currentContent.onEnterPanel();
      splitPane.getRightComponent().validate();
    }
    if(currentToc instanceof ReportsToc){
      currentToc.setPage(Integer.parseInt(url.substring(URL_PREFIX_REPORTS.length())));
      setPage(currentToc);
    }else{
      // When the URL is not a TOC entry, the content shows it directly and the tree selection
      // stays where it was.
      if (currentToc.setPage(url)) {
        setPage(currentToc);
      }
      else {
        currentContent.setPage(url);
        refreshPage();
      }
    }
  }

  public void setPage(TocPanel toc, int pg) throws InvalidDataException {
    setPage(toc, pg, false);
  }

  public void setPage(TocPanel toc, String url) throws InvalidDataException {
    setPage(toc, url, false);
  }

  public void setPage(int pg) throws InvalidDataException {
    currentToc.setPage(pg);
    setPage();
  }

  public void setPage(String url) throws InvalidDataException {
    currentToc.setPage(url);
    setPage();
  }

  /**
   * Does nothing if the TOC index equals the loaded page. Content that numbers its pages gets the
   * index; other content gets the entry's URL.
   */
  public void setPage() throws InvalidDataException {
    if (currentPage == currentToc.getCurrentPageIndex()) {
      return;
    }
    if (currentContent.isPageNumberingSupported()) {
      currentPage = currentToc.getCurrentPageIndex();
      currentContent.setPage(currentPage);
    }
    else {
      currentContent.setPage(currentToc.getCurrentUrl());
      currentPage = currentToc.getCurrentPageIndex();
    }
    refreshPage();
  }

  private void refreshPage() {
    currentToc.setButtonState();
    currentContent.updateUI();
    // The back button is visible only while history exists.
    currentToc.getBackButton().setVisible(!historyStack.isEmpty());
  }

  public TocPanel getCurrentToc() {
    return currentToc;
  }

  public ContentPanel getCurrentContent() {
    return currentContent;
  }

  public JSplitPane getSplitPane() {
    return splitPane;
  }

  /**
   * Moves the container listener from the old split pane to the new one, so only the active pane
   * updates control buttons.
   */
  public void setSplitPane(JSplitPane splitPane) {
    if (this.splitPane != null) {
      this.splitPane.removeContainerListener(listener);
    }
    this.splitPane = splitPane;
    if (splitPane != null) {
      splitPane.addContainerListener(listener);
    }
  }

  public TocPanel getWizToc() {
    return wizToc;
  }

  public void setWizToc(WizardToc wizToc) {
    this.wizToc = wizToc;
  }

  public void setLastDividerLocation(int lastDividerLocation) {
    this.lastDividerLocation = lastDividerLocation;
  }

  public boolean isWizTocVisible() {
    return wizTocVisible;
  }

  /**
   * Restores the divider width and its position, using 300 when no position has been saved yet.
   */
  public void switchTocOn() {
    System.out.println("switchTocOn()");
    splitPane.setDividerSize(6);
    if(lastDividerLocation == 0)
    {
        lastDividerLocation = 300;
    }
    splitPane.setDividerLocation(lastDividerLocation);
  }

  /**
   * Saves the divider position, then collapses the divider to width 0 so the TOC is hidden.
   */
  public void switchTocOff() {
    System.out.println("switchTocOff()");
    lastDividerLocation = splitPane.getDividerLocation();
    splitPane.setDividerSize(0);
    splitPane.setDividerLocation(0);
  }

  public void setWizTocVisible(boolean w) {
    wizTocVisible = w;
  }

}
