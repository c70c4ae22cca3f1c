/*
 * Stand-in replacement written for this project from its callers: the original chart library is
 * outside code that no package registry serves. Only the members the program calls are here.
 */
package de.brasatia.charting.model;

/**
 * A model of numeric values over labelled columns: data[set][i] is the value at the column labelled
 * columns[i], rows[set] names the data set.
 */
public class ObjectChartDataModel implements ChartDataModel {

    private final Number[][] data;
    private final Object[] columns;
    private final String[] rows;

    public ObjectChartDataModel(int[][] data, Object[] columns, String[] rows) {
        this.data = new Number[data.length][];
        for (int set = 0; set < data.length; set++) {
            this.data[set] = new Number[data[set].length];
            for (int i = 0; i < data[set].length; i++) {
                this.data[set][i] = Integer.valueOf(data[set][i]);
            }
        }
        this.columns = columns.clone();
        this.rows = rows == null ? new String[0] : rows.clone();
    }

    public ObjectChartDataModel(double[][] data, Object[] columns, String[] rows) {
        this.data = new Number[data.length][];
        for (int set = 0; set < data.length; set++) {
            this.data[set] = new Number[data[set].length];
            for (int i = 0; i < data[set].length; i++) {
                this.data[set][i] = Double.valueOf(data[set][i]);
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
