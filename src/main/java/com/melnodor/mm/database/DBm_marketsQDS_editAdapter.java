/*
 * Forwards the markets data set's row-inserted event to DBm.marketsQDS_inserted, passing that data
 * set along unchanged.
 */
package com.melnodor.mm.database;

import com.borland.dx.dataset.DataSet;
import com.borland.dx.dataset.EditAdapter;

class DBm_marketsQDS_editAdapter extends EditAdapter {
  DBm adaptee;

  DBm_marketsQDS_editAdapter(DBm adaptee) {
    this.adaptee = adaptee;
  }
  public void inserted(DataSet dataSet) {
    adaptee.marketsQDS_inserted(dataSet);
  }
}
