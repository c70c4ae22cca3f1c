/*
 * A two-choice radio panel bound to one dataset column. Each button has a caption and the data
 * value it stands for in that column. Both buttons share one ButtonGroup, so at most one is
 * selected. setDataSet and setColumnName pass the same settings to both buttons, so they work on
 * one field.
 */
package com.melnodor.mm.wizards;

import com.borland.dbswing.JdbRadioButton;
import com.borland.dx.dataset.DataSet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class JdbRBSelectionPanel extends JPanel {
	JdbRadioButton firstRadioButton=new JdbRadioButton();
	JdbRadioButton secondRadioButton=new JdbRadioButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	ButtonGroup bg=new ButtonGroup(); 
	
	public JdbRBSelectionPanel() {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {
		setLayout(gridBagLayout1);
		bg.add(firstRadioButton);
		bg.add(secondRadioButton);

		// Rows 0 and 1 of one column; weight x 1.0 with HORIZONTAL fill stretches the buttons
		// across the panel. The insets leave a 15-pixel border around the pair and a 5-pixel gap
		// between them.
		add(firstRadioButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(15, 15, 0, 15), 0, 0));
		add(secondRadioButton, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 15, 15), 0, 0));
	}
	public String getFbText() {
		return firstRadioButton.getText();
	}
	public void setFbText(String fbText) {
		firstRadioButton.setText(fbText);
	}
	public String getSbText() {
		return secondRadioButton.getText();
	}
	public void setSbText(String sbText) {
		secondRadioButton.setText(sbText);
	}
	/**
	 * Returns the value the first button stands for, not whether it is selected.
	 */
	public String getFbValue() {
		return firstRadioButton.getSelectedDataValue();
	}
	public void setFbValue(String fbValue) {
		firstRadioButton.setSelectedDataValue(fbValue);
	}
	public String getSbValue() {
		return secondRadioButton.getSelectedDataValue();
	}
	public void setSbValue(String sbValue) {
		secondRadioButton.setSelectedDataValue(sbValue);
	}
	private DataSet dataSet;
	public DataSet getDataSet() {
		return dataSet;
	}
	public void setDataSet(DataSet dataSet) {
		// The panel's own field only serves the getter; both buttons need the same dataset to
		// share one column.
		this.dataSet=dataSet;
		firstRadioButton.setDataSet(dataSet);
		secondRadioButton.setDataSet(dataSet);
	}
	private String columnName;
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName=columnName;
		// Both buttons must name the same column, or their values would go to different fields.
		firstRadioButton.setColumnName(columnName);
		secondRadioButton.setColumnName(columnName);
	}
}
