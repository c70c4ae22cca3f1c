/*
 * Subclasses BrowserPanel without adding behavior; the constructor only calls the superclass
 * constructor implicitly.
 */
package com.melnodor.mm.evaluations;

import com.melnodor.mm.browser.BrowserPanel;

public class EvaluationsPanel extends BrowserPanel {
  public EvaluationsPanel() {
  }
}
