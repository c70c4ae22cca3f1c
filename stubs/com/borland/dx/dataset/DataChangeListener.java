package com.borland.dx.dataset;

import java.util.EventListener;

public interface DataChangeListener extends EventListener {
  void dataChanged(DataChangeEvent e);
}
