/*
 * Common contract: init builds the chart, getChart and getRenderer expose it, and createPNG writes
 * it to a file.
 */
package com.melnodor.mm.charts;

import de.brasatia.charting.DefaultChart;
import de.brasatia.charting.render.AbstractChartRenderer;

public interface MMChart{
    DefaultChart getChart();
    
    AbstractChartRenderer getRenderer();
    
    void createPNG(String fileName);
    
    void init();
}
