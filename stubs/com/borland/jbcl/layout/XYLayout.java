/*
 * Moves no component, unlike JBCL's XYLayout, which places each one by its XYConstraints.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

/** Absolute layout: components keep the bounds they were given. */
public class XYLayout implements LayoutManager {
  public XYLayout() {
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
  }

  public Dimension preferredLayoutSize(Container parent) {
    Rectangle r = new Rectangle();
    for (Component c : parent.getComponents())
      r = r.union(c.getBounds());
    return new Dimension(r.x + r.width, r.y + r.height);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent) {
  }
}
