package com.borland.dx.dataset;

/**
 * Column description. Only name, data type, default and caption are used by the data sets; the
 * other properties are stored only.
 */
public class Column {
  private String columnName;
  private String serverColumnName;
  private String tableName;
  private String caption;
  private String defaultValue;
  private String displayMask;
  private int sqlType;
  private int dataType;
  private int precision = -1;
  private int preferredOrdinal = -1;
  private int visible;
  private boolean rowId;

  public Column() {
  }

  public void setColumnName(String columnName) { this.columnName = columnName; }
  public String getColumnName() { return columnName; }
  public void setServerColumnName(String name) { this.serverColumnName = name; }
  public void setSqlType(int sqlType) { this.sqlType = sqlType; }
  public void setTableName(String tableName) { this.tableName = tableName; }
  /** {@link Variant#INT} or {@link Variant#STRING}; anything but INT is treated as STRING. */
  public void setDataType(int dataType) { this.dataType = dataType; }
  public int getDataType() { return dataType; }
  /** Default of new rows, parsed by type ("" gives null for an INT column). */
  public void setDefault(String defaultValue) { this.defaultValue = defaultValue; }
  public String getDefault() { return defaultValue; }
  public void setPrecision(int precision) { this.precision = precision; }
  public void setPreferredOrdinal(int ordinal) { this.preferredOrdinal = ordinal; }
  /** Metadata only: no uniqueness check. */
  public void setRowId(boolean rowId) { this.rowId = rowId; }
  public void setVisible(int visible) { this.visible = visible; }
  public void setCaption(String caption) { this.caption = caption; }
  /** The caption, or the column name when no caption was set. */
  public String getCaption() { return caption != null ? caption : columnName; }
  public void setDisplayMask(String displayMask) { this.displayMask = displayMask; }

  boolean isInt() {
    return dataType == Variant.INT;
  }

  /** Turns text into this column's value: null stays null, for INT "" is null. */
  Object parse(String s) {
    if (s == null || !isInt())
      return s;
    s = s.trim();
    return s.length() == 0 ? null : Integer.valueOf(s);
  }

  Object defaultValue() {
    try {
      return parse(defaultValue);
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
