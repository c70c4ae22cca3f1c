package com.borland.dx.dataset;

/**
 * Ties a detail data set to a master: the detail shows the rows whose detail columns equal the
 * master columns of the master's current row. fetchAsNeeded and cascadeUpdates are stored only.
 */
public class MasterLinkDescriptor {
  final DataSet master;
  final String[] masterColumns;
  final String[] detailColumns;
  final boolean fetchAsNeeded;
  final boolean cascadeUpdates;
  final boolean cascadeDeletes;

  public MasterLinkDescriptor(DataSet masterDataSet, String[] masterLinkColumns, String[] detailLinkColumns,
      boolean fetchAsNeeded, boolean cascadeUpdates, boolean cascadeDeletes) {
    if (masterDataSet == null || masterLinkColumns == null || detailLinkColumns == null
        || masterLinkColumns.length != detailLinkColumns.length)
      throw new IllegalArgumentException("Bad master link");
    this.master = masterDataSet;
    this.masterColumns = masterLinkColumns.clone();
    this.detailColumns = detailLinkColumns.clone();
    this.fetchAsNeeded = fetchAsNeeded;
    this.cascadeUpdates = cascadeUpdates;
    this.cascadeDeletes = cascadeDeletes;
  }
}
