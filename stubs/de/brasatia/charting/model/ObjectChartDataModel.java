/*
 * Stand-in replacement written for this project from its callers: the original chart library is
 * outside code that no package registry serves. Only the members the program calls are here.
 */
package de.brasatia.charting.model;

import java.lang.reflect.Array;

/**
 * A model of numeric values over labelled columns: data[set][i] is the value at the column labelled
 * columns[i], rows[set] names the data set.
 */
public class ObjectChartDataModel implements ChartDataModel {

    private final Number[][] data;
    private final Object[] columns;
    private final String[] rows;

    public ObjectChartDataModel(int[][] data, Object[] columns, String[] rows) {
        this((Object[]) data, columns, rows);
    }

    public ObjectChartDataModel(double[][] data, Object[] columns, String[] rows) {
        this((Object[]) data, columns, rows);
    }

    /** data holds int[] or double[] rows; each value is kept boxed (Integer or Double). */
    private ObjectChartDataModel(Object[] data, Object[] columns, String[] rows) {
        this.data = new Number[data.length][];
        for (int set = 0; set < data.length; set++) {
            this.data[set] = new Number[Array.getLength(data[set])];
            for (int i = 0; i < this.data[set].length; i++) {
                this.data[set][i] = (Number) Array.get(data[set], i);
            }
        }
        this.columns = columns.clone();
        this.rows = rows == null ? new String[0] : rows.clone();
    }

    public int getDataSetNumber() {
        return data.length;
    }

    public int getDataSetLength(int set) {
        return data[set].length;
    }

    public Number getValueAt(int set, int index) {
        return data[set][index];
    }

    public Object getColumnValueAt(int set, int index) {
        return columns[index];
    }

    public boolean isColumnNumeric() {
        for (int i = 0; i < columns.length; i++) {
            if (!(columns[i] instanceof Number)) return false;
        }
        return true;
    }

    public String getDataSetName(int set) {
        return set < rows.length && rows[set] != null ? rows[set] : "";
    }
}
