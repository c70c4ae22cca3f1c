package com.borland.dx.dataset;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Rows in memory with a cursor. All cursor methods work on the view: every row for a plain set,
 * for a detail set (see setMasterLink) the rows whose link columns equal the master's current row.
 * Invariant: there is a current row exactly when the view is not empty.
 *
 * Events: DataChangeEvent 1 view replaced, 2 value set, 3 inserted, 4 posted, 5 deleted; a
 * NavigationEvent whenever the current row changes, after which every detail set refilters, goes
 * to its first row and fires 1 plus a navigation event itself.
 */
public abstract class DataSet {
  private Column[] columns = new Column[0];
  private final Map<String, Integer> index = new TreeMap<String, Integer>(String.CASE_INSENSITIVE_ORDER);
  private final List<Object[]> store = new ArrayList<Object[]>();
  private List<Object[]> view = new ArrayList<Object[]>();
  private int cur = -1;
  private Object[] inserting;
  private boolean open;
  private MasterLinkDescriptor link;
  private final List<DataSet> details = new ArrayList<DataSet>();
  private final List<EditListener> editListeners = new ArrayList<EditListener>();
  private final List<DataChangeListener> changeListeners = new ArrayList<DataChangeListener>();
  private final List<NavigationListener> navigationListeners = new ArrayList<NavigationListener>();

  /** Sets the columns, in field order; drops any rows. */
  public void setColumns(Column[] columns) {
    this.columns = columns.clone();
    index.clear();
    for (int i = 0; i < columns.length; i++)
      index.put(columns[i].getColumnName(), Integer.valueOf(i));
    store.clear();
    view = new ArrayList<Object[]>();
    cur = -1;
    inserting = null;
  }

  public Column[] getColumns() {
    return columns.clone();
  }

  /** Index of the column, -1 when unknown (case-insensitive). */
  int findColumn(String name) {
    Integer i = name == null ? null : index.get(name);
    return i == null ? -1 : i.intValue();
  }

  private int col(String name) {
    int i = findColumn(name);
    if (i < 0)
      throw new IllegalArgumentException("Unknown column: " + name);
    return i;
  }

  Column column(String name) {
    return columns[col(name)];
  }

  private Object[] row() {
    return cur >= 0 ? view.get(cur) : null;
  }

  // ---- open -------------------------------------------------------------------------------

  /** Marks the set open; never clears data. */
  public void open() {
    open = true;
  }

  public boolean isOpen() {
    return open;
  }

  // ---- values -----------------------------------------------------------------------------

  static int toInt(Object v) {
    if (v instanceof Integer)
      return ((Integer) v).intValue();
    if (v != null) {
      try {
        return Integer.parseInt(v.toString().trim());
      } catch (NumberFormatException e) {
        // not a number: 0 like a null
      }
    }
    return 0;
  }

  /** 0 for a null value or when there is no current row. */
  public int getInt(String columnName) {
    int i = col(columnName);
    Object[] r = row();
    return r == null ? 0 : toInt(r[i]);
  }

  /** "" for a null value or when there is no current row. */
  public String getString(String columnName) {
    int i = col(columnName);
    Object[] r = row();
    return r == null || r[i] == null ? "" : r[i].toString();
  }

  public void setInt(String columnName, int value) {
    int i = col(columnName);
    set(i, columns[i].isInt() ? (Object) Integer.valueOf(value) : String.valueOf(value));
  }

  /** For an INT column the text is parsed (NumberFormatException when it is not a number). */
  public void setString(String columnName, String value) {
    int i = col(columnName);
    set(i, columns[i].parse(value));
  }

  /** Writes straight into the current row (nothing happens without one), fires 2. */
  private void set(int i, Object value) {
    Object[] r = row();
    if (r == null)
      return;
    r[i] = value;
    fireChange(2);
    String name = columns[i].getColumnName();
    for (DataSet d : new ArrayList<DataSet>(details))
      for (String m : d.link.masterColumns)
        if (m.equalsIgnoreCase(name)) {
          d.refilter();
          break;
        }
  }

  /** Value of a view row without moving the cursor (for tables). */
  public Object getRowValue(int row, int column) {
    return view.get(row)[column];
  }

  /** 4 for a row just inserted and not yet posted, 2 for other rows, 0 without a current row. */
  public int getStatus() {
    Object[] r = row();
    return r == null ? 0 : r == inserting ? 4 : 2;
  }

  // ---- cursor -----------------------------------------------------------------------------

  public int getRowCount() {
    return view.size();
  }

  public int rowCount() {
    return view.size();
  }

  public boolean first() {
    if (view.isEmpty())
      return false;
    moveTo(0);
    return true;
  }

  /** At the last row the cursor stays and false is returned. */
  public boolean next() {
    if (cur + 1 >= view.size())
      return false;
    moveTo(cur + 1);
    return true;
  }

  public boolean goToRow(int row) {
    if (row < 0 || row >= view.size())
      return false;
    moveTo(row);
    return true;
  }

  /** Goes to the first view row whose values equal those of the key row; the option is ignored. */
  public boolean locate(DataRow key, int option) {
    int[] cols = new int[key.values.size()];
    Object[] vals = key.values.values().toArray();
    int k = 0;
    for (String name : key.values.keySet())
      cols[k++] = col(name);
    for (int i = 0; i < view.size(); i++) {
      Object[] r = view.get(i);
      boolean match = true;
      for (k = 0; k < cols.length && match; k++)
        match = text(r[cols[k]]).equals(text(vals[k]));
      if (match) {
        moveTo(i);
        return true;
      }
    }
    return false;
  }

  private static String text(Object v) {
    return v == null ? "" : v.toString();
  }

  private void moveTo(int i) {
    Object[] old = row();
    cur = i;
    if (row() != old)
      navigated();
  }

  private void navigated() {
    NavigationEvent e = new NavigationEvent(this);
    for (NavigationListener l : new ArrayList<NavigationListener>(navigationListeners))
      l.navigated(e);
    for (DataSet d : new ArrayList<DataSet>(details))
      d.refilter();
  }

  private void fireChange(int id) {
    DataChangeEvent e = new DataChangeEvent(this, id);
    for (DataChangeListener l : new ArrayList<DataChangeListener>(changeListeners))
      l.dataChanged(e);
  }

  // ---- master / detail ----------------------------------------------------------------------

  public void setMasterLink(MasterLinkDescriptor descriptor) {
    if (link != null)
      link.master.details.remove(this);
    link = descriptor;
    if (link != null)
      link.master.details.add(this);
    refilter();
  }

  /** True when the detail row r belongs to the master row m (a null master value matches nothing). */
  private boolean belongs(Object[] r, Object[] m) {
    DataSet master = link.master;
    for (int k = 0; k < link.masterColumns.length; k++) {
      Object mv = m[master.col(link.masterColumns[k])];
      if (mv == null || !text(mv).equals(text(r[col(link.detailColumns[k])])))
        return false;
    }
    return true;
  }

  /** Rebuilds the view, goes to its first row, fires 1 and navigation, refilters the details. */
  void refilter() {
    List<Object[]> v = new ArrayList<Object[]>();
    Object[] m = link == null ? null : link.master.row();
    for (Object[] r : store)
      if (link == null || (m != null && belongs(r, m)))
        v.add(r);
    view = v;
    cur = v.isEmpty() ? -1 : 0;
    fireChange(1);
    navigated();
  }

  // ---- insert / post / delete ---------------------------------------------------------------

  private Object[] newRow() {
    Object[] r = new Object[columns.length];
    for (int i = 0; i < columns.length; i++)
      r[i] = columns[i].defaultValue();
    return r;
  }

  /**
   * Appends a row with the column defaults (a detail row takes its link values from the master's
   * current row) and makes it current with status 4; fires navigation, 3, then every
   * EditListener.inserted. The argument is ignored: rows are always appended.
   */
  public void insertRow(boolean before) {
    Object[] r = newRow();
    if (link != null) {
      Object[] m = link.master.row();
      if (m != null)
        for (int k = 0; k < link.masterColumns.length; k++)
          r[col(link.detailColumns[k])] = m[link.master.col(link.masterColumns[k])];
    }
    store.add(r);
    view.add(r);
    inserting = r;
    cur = view.size() - 1;
    navigated();
    fireChange(3);
    for (EditListener l : new ArrayList<EditListener>(editListeners))
      l.inserted(this);
  }

  /** Edits are already in the row: only ends the inserted status and fires 4. */
  public void post() {
    inserting = null;
    fireChange(4);
  }

  /** Removes the current row and, by cascade, its detail rows; fires 5 and navigation. */
  public void deleteRow() {
    Object[] r = row();
    if (r == null)
      return;
    remove(r);
    view.remove(cur);
    if (cur >= view.size())
      cur = view.size() - 1;
    fireChange(5);
    navigated();
  }

  /** Removes every row of the view with cascade; fires 1 and navigation. */
  public void deleteAllRows() {
    for (Object[] r : view)
      remove(r);
    view = new ArrayList<Object[]>();
    cur = -1;
    fireChange(1);
    navigated();
  }

  private void remove(Object[] r) {
    store.remove(r);
    if (r == inserting)
      inserting = null;
    for (DataSet d : details)
      if (d.link.cascadeDeletes)
        for (Object[] dr : new ArrayList<Object[]>(d.store))
          if (d.belongs(dr, r))
            d.remove(dr);
  }

  // ---- for TextDataFile ---------------------------------------------------------------------

  List<Object[]> viewRows() {
    return view;
  }

  Object[] emptyRow() {
    return newRow();
  }

  /** Appends loaded rows (no inserted events), then refilters: first row, 1, navigation. */
  void appendLoaded(List<Object[]> rows) {
    store.addAll(rows);
    refilter();
  }

  // ---- listeners ----------------------------------------------------------------------------

  public void addEditListener(EditListener l) {
    editListeners.add(l);
  }

  public void addDataChangeListener(DataChangeListener l) {
    changeListeners.add(l);
  }

  public void removeDataChangeListener(DataChangeListener l) {
    changeListeners.remove(l);
  }

  public void addNavigationListener(NavigationListener l) {
    navigationListeners.add(l);
  }

  public void removeNavigationListener(NavigationListener l) {
    navigationListeners.remove(l);
  }
}
