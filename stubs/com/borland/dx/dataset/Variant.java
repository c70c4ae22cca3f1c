package com.borland.dx.dataset;

/** Data type codes for {@link Column#setDataType(int)}. */
public class Variant {
  public static final int INT = 4;
  public static final int STRING = 16;
}
