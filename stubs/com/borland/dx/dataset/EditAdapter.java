/*
 * EditListener whose inserted callback does nothing.
 */
package com.borland.dx.dataset;

public class EditAdapter implements EditListener {
  public void inserted(DataSet dataSet) {
  }
}
