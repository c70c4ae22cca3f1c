package com.borland.dbswing;

import com.borland.dx.dataset.DataChangeEvent;
import com.borland.dx.dataset.DataChangeListener;
import com.borland.dx.dataset.DataSet;
import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.NavigationListener;

/**
 * Ties a control to a column of a data set: show() runs when bound and on every navigation or data
 * change event; write() runs user edits. The busy guard keeps a refresh from being written back
 * and an edit from refreshing its own control. Unbound (no set or no column) nothing happens.
 */
abstract class Binding implements DataChangeListener, NavigationListener {
  DataSet dataSet;
  String column;
  private boolean busy;

  void setDataSet(DataSet ds) {
    if (dataSet != null) {
      dataSet.removeDataChangeListener(this);
      dataSet.removeNavigationListener(this);
    }
    dataSet = ds;
    if (ds != null) {
      ds.addDataChangeListener(this);
      ds.addNavigationListener(this);
    }
    refresh();
  }

  void setColumn(String column) {
    this.column = column;
    refresh();
  }

  private boolean bound() {
    return dataSet != null && column != null && column.length() > 0;
  }

  void refresh() {
    if (busy || !bound())
      return;
    busy = true;
    try {
      show(dataSet.getRowCount() > 0);
    } finally {
      busy = false;
    }
  }

  /** Runs the edit when bound, there is a current row and no refresh is under way. */
  void write(Runnable edit) {
    if (busy || !bound() || dataSet.getRowCount() == 0)
      return;
    busy = true;
    try {
      edit.run();
    } finally {
      busy = false;
    }
  }

  /** Shows the current value; hasRow is false when the view is empty. */
  abstract void show(boolean hasRow);

  public void dataChanged(DataChangeEvent e) {
    refresh();
  }

  public void navigated(NavigationEvent e) {
    refresh();
  }
}
