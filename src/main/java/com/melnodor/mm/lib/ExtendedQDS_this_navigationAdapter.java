/*
 * Passes each navigation event to the adaptee's this_navigated, so ExtendedQDS can note the status
 * of the newly reached row.
 */
package com.melnodor.mm.lib;

import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.NavigationListener;

class ExtendedQDS_this_navigationAdapter implements NavigationListener {
  ExtendedQDS adaptee;

  ExtendedQDS_this_navigationAdapter(ExtendedQDS adaptee) {
    this.adaptee = adaptee;
  }
  public void navigated(NavigationEvent e) {
    adaptee.this_navigated(e);
  }
}
