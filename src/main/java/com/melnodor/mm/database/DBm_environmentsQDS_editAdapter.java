/*
 * Forwards the environments data set's row-inserted event to DBm.environmentsQDS_inserted, passing
 * that data set along unchanged.
 */
package com.melnodor.mm.database;

import com.borland.dx.dataset.DataSet;
import com.borland.dx.dataset.EditAdapter;

class DBm_environmentsQDS_editAdapter extends EditAdapter {
  DBm adaptee;

  DBm_environmentsQDS_editAdapter(DBm adaptee) {
    this.adaptee = adaptee;
  }
  public void inserted(DataSet dataSet) {
    adaptee.environmentsQDS_inserted(dataSet);
  }
}
