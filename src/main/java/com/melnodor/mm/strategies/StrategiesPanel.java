/*
 * Subclasses BrowserPanel without adding or overriding any member.
 */
package com.melnodor.mm.strategies;

import com.melnodor.mm.browser.BrowserPanel;

public class StrategiesPanel extends BrowserPanel
{
}
