/*
 * Forwards the wizards data set's row-inserted event to DBm.wizardsQDS_inserted, passing that data
 * set along unchanged.
 */
package com.melnodor.mm.database;

import com.borland.dx.dataset.DataSet;
import com.borland.dx.dataset.EditAdapter;

class DBm_wizardsQDS_editAdapter extends EditAdapter {
  DBm adaptee;

  DBm_wizardsQDS_editAdapter(DBm adaptee) {
    this.adaptee = adaptee;
  }
  public void inserted(DataSet dataSet) {
    adaptee.wizardsQDS_inserted(dataSet);
  }
}
