/*
 * Declares a charts-specific BrowserPanel subtype with no members of its own.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.browser.BrowserPanel;

public class ChartsPanel extends BrowserPanel {
}
