/*
 * Forwards the competitor-products data set's row-inserted event to
 * DBm.competitorProducsQDS_inserted, passing that data set along.
 */
package com.melnodor.mm.database;

import com.borland.dx.dataset.DataSet;
import com.borland.dx.dataset.EditAdapter;

class DBm_competitorProducsQDS_editAdapter extends EditAdapter {
  DBm adaptee;

  DBm_competitorProducsQDS_editAdapter(DBm adaptee) {
    this.adaptee = adaptee;
  }
  public void inserted(DataSet dataSet) {
    adaptee.competitorProducsQDS_inserted(dataSet);
  }
}
