package com.borland.dx.dataset;

import java.util.EventListener;

public interface EditListener extends EventListener {
  /** Called after insertRow made the new row current. */
  void inserted(DataSet dataSet);
}
