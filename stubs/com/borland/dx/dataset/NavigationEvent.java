package com.borland.dx.dataset;

import java.util.EventObject;

/** Sent whenever the current row of a data set changes. */
public class NavigationEvent extends EventObject {
  public NavigationEvent(Object source) {
    super(source);
  }
}
