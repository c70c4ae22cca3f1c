package com.borland.dx.dataset;

/** Marker for classes that hold data sets. */
public interface DataModule {
}
