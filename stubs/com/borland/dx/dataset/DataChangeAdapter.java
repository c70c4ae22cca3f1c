package com.borland.dx.dataset;

public class DataChangeAdapter implements DataChangeListener {
  public void dataChanged(DataChangeEvent e) {
  }
}
