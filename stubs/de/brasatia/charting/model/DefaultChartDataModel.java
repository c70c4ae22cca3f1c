/*
 * Stand-in replacement written for this project from its callers: the original chart library is
 * outside code that no package registry serves. Only the members the program calls are here.
 */
package de.brasatia.charting.model;

/**
 * A model of numeric values over numeric columns: data[set][i] is the value at column columns[i],
 * rows[set] names the data set. NaN values are kept as they are.
 */
public class DefaultChartDataModel implements ChartDataModel {

    private final double[][] data;
    private final double[] columns;
    private final String[] rows;

    public DefaultChartDataModel(double[][] data, double[] columns, String[] rows) {
        this.data = new double[data.length][];
        for (int i = 0; i < data.length; i++) {
            this.data[i] = data[i].clone();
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
        return Double.valueOf(data[set][index]);
    }

    public Object getColumnValueAt(int set, int index) {
        return Double.valueOf(columns[index]);
    }

    public boolean isColumnNumeric() {
        return true;
    }

    public String getDataSetName(int set) {
        return set < rows.length && rows[set] != null ? rows[set] : "";
    }
}
