/*
 * Listener interface whose single method receives a NavigationEvent.
 */
package com.borland.dx.dataset;

import java.util.EventListener;

public interface NavigationListener extends EventListener {
  void navigated(NavigationEvent e);
}
