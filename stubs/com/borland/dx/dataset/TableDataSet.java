package com.borland.dx.dataset;

/** In-memory data set; see {@link DataSet}. */
public class TableDataSet extends DataSet {
  private int metaDataUpdate;

  public TableDataSet() {
  }

  /** Stored only. */
  public void setMetaDataUpdate(int metaDataUpdate) {
    this.metaDataUpdate = metaDataUpdate;
  }
}
