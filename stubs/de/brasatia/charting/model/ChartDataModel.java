/*
 * Stand-in replacement written for this project from its callers: the original chart library is
 * outside code that no package registry serves. Only the members the program calls are here.
 */
package de.brasatia.charting.model;

/**
 * The data behind a chart: a number of data sets (one per product or series), each a row of values
 * with a column value per position.
 */
public interface ChartDataModel {

    /** The number of data sets (rows). */
    int getDataSetNumber();

    /** The number of values in the given data set. */
    int getDataSetLength(int set);

    /** The value at position index of the data set. Double.NaN marks "no value". */
    Number getValueAt(int set, int index);

    /** The column value at position index: a Number when isColumnNumeric(), otherwise a label. */
    Object getColumnValueAt(int set, int index);

    /** True when every column value is a Number, so it can be used as a horizontal position. */
    boolean isColumnNumeric();

    /** The name of the data set, as shown in the legend. */
    String getDataSetName(int set);
}
