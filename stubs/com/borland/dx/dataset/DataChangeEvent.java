package com.borland.dx.dataset;

import java.util.EventObject;

/**
 * IDs: 1 view replaced (load, deleteAllRows, refilter), 2 value set, 3 row inserted, 4 posted,
 * 5 row deleted.
 */
public class DataChangeEvent extends EventObject {
  private final int id;

  public DataChangeEvent(Object source, int id) {
    super(source);
    this.id = id;
  }

  public int getID() {
    return id;
  }
}
