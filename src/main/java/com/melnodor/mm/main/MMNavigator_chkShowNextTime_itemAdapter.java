/*
 * Passes item events from the show-again check box to
 * MMNavigator.chkShowNextTime_itemStateChanged.
 */
package com.melnodor.mm.main;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MMNavigator_chkShowNextTime_itemAdapter implements ItemListener {
  MMNavigator adaptee;

  MMNavigator_chkShowNextTime_itemAdapter(MMNavigator adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.chkShowNextTime_itemStateChanged(e);
  }
}
