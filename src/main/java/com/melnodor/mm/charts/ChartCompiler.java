/*
 * Holds the shared Parameters instance and a Run method that does nothing.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.lib.Parameters;

public class ChartCompiler {
  static Parameters param = Parameters.getTheInstance();
  public static void Run() {
  }
}
