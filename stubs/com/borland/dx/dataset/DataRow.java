package com.borland.dx.dataset;

import java.util.LinkedHashMap;
import java.util.Map;

/** A detached row holding some columns of a data set, used as the key of locate. */
public class DataRow extends ReadRow {
  final DataSet dataSet;
  final Map<String, Object> values = new LinkedHashMap<String, Object>();

  public DataRow(DataSet dataSet, String columnName) {
    this.dataSet = dataSet;
    values.put(dataSet.column(columnName).getColumnName(), null);
  }

  private String key(String columnName) {
    for (String k : values.keySet())
      if (k.equalsIgnoreCase(columnName))
        return k;
    throw new IllegalArgumentException("Unknown column in DataRow: " + columnName);
  }

  public void setInt(String columnName, int value) {
    values.put(key(columnName), Integer.valueOf(value));
  }

  public void setString(String columnName, String value) {
    values.put(key(columnName), value);
  }

  public int getInt(String columnName) {
    return DataSet.toInt(values.get(key(columnName)));
  }

  public String getString(String columnName) {
    Object v = values.get(key(columnName));
    return v == null ? "" : v.toString();
  }
}
