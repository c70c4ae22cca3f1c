package com.borland.dbswing;

import com.borland.dx.dataset.DataChangeEvent;
import com.borland.dx.dataset.DataChangeListener;
import com.borland.dx.dataset.DataSet;
import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.NavigationListener;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/** Read-only table over the view of a data set; cells are read without moving the cursor. */
public class JdbTable extends JTable {
  private DataSet dataSet;
  private final Model model = new Model();

  /**
   * There is no isCellEditable override, so cells stay read-only and selecting a row never moves
   * the cursor; dbswing's JdbTable edits cells into the data set and follows the cursor.
   */
  private class Model extends AbstractTableModel implements DataChangeListener, NavigationListener {
    public int getRowCount() {
      return dataSet == null ? 0 : dataSet.getRowCount();
    }

    public int getColumnCount() {
      return dataSet == null ? 0 : dataSet.getColumns().length;
    }

    public String getColumnName(int column) {
      return dataSet.getColumns()[column].getCaption();
    }

    public Object getValueAt(int row, int column) {
      return dataSet.getRowValue(row, column);
    }

    public void dataChanged(DataChangeEvent e) {
      fireTableDataChanged();
    }

    public void navigated(NavigationEvent e) {
      fireTableDataChanged();
    }
  }

  public JdbTable() {
    setModel(model);
  }

  public void setDataSet(DataSet dataSet) {
    if (this.dataSet != null) {
      this.dataSet.removeDataChangeListener(model);
      this.dataSet.removeNavigationListener(model);
    }
    this.dataSet = dataSet;
    if (dataSet != null) {
      dataSet.addDataChangeListener(model);
      dataSet.addNavigationListener(model);
    }
    model.fireTableStructureChanged();
  }
}
