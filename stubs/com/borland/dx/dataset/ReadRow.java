package com.borland.dx.dataset;

/** Base type of rows; used only as a parameter type. */
public abstract class ReadRow {
}
