/*
 * Routes each data change event from the ExtendedQDS it is registered on to that dataset's
 * package-private this_dataChanged handler.
 */
package com.melnodor.mm.lib;

import com.borland.dx.dataset.DataChangeAdapter;
import com.borland.dx.dataset.DataChangeEvent;

class ExtendedQDS_this_dataChangeAdapter extends DataChangeAdapter {
  ExtendedQDS adaptee;

  ExtendedQDS_this_dataChangeAdapter(ExtendedQDS adaptee) {
    this.adaptee = adaptee;
  }
  public void dataChanged(DataChangeEvent e) {
    adaptee.this_dataChanged(e);
  }
}
