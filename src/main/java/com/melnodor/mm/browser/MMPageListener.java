package com.melnodor.mm.browser;

import java.util.EventListener;

/**
 * An observer for MMPageEvent events.
 */
public interface MMPageListener extends EventListener {
  /**
   * Called once for each page switch, on the thread that fires it.
   */
  void switchEvent(MMPageEvent e);
}
