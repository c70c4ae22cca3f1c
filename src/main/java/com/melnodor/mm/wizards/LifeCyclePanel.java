/*
 * Four mutually exclusive radio buttons bound to one dataset column. Their captions come from the
 * Res bundle keys Introduction, Growth, Maturity and Decline. Each button carries a one-letter
 * data value, I, G, M or D, which it stands for in that column. setDataSet and setColumnName pass
 * the same settings to all four buttons, and the panel keeps its own copies for the getters.
 */
package com.melnodor.mm.wizards;

import com.borland.dbswing.JdbRadioButton;
import com.borland.dx.dataset.DataSet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class LifeCyclePanel extends JPanel {

	static ResourceBundle res= ResourceBundle.getBundle("com.melnodor.mm.wizards.Res");
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	private DataSet dataSet;
	JdbRadioButton introductionRB = new JdbRadioButton();
	JdbRadioButton growthRB = new JdbRadioButton();
	JdbRadioButton maturityRB = new JdbRadioButton();
	JdbRadioButton declineRB = new JdbRadioButton();
	ButtonGroup buttonGroup1 = new ButtonGroup();

	public LifeCyclePanel() {
		try {
			jbInit();
			postInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();		
		}
	}
	private void postInit(){
		
	}
	void jbInit() throws Exception {
		// Only this button gets an explicit action command; Swing buttons without one report their
		// text instead.
		introductionRB.setActionCommand("Introduction");
		// If a key is missing from the bundle, getString throws; the constructor then only prints
		// the trace, and the buttons after this point stay unconfigured.
		introductionRB.setText(res.getString("Introduction"));
		introductionRB.setButtonGroup(buttonGroup1);
		// The four data values are distinct, so each stored letter selects exactly one button.
		introductionRB.setSelectedDataValue("I");		
		setLayout(gridBagLayout1);
		
		growthRB.setText(res.getString("Growth"));
		growthRB.setButtonGroup(buttonGroup1);
		growthRB.setSelectedDataValue("G");
		maturityRB.setText(res.getString("Maturity"));
		maturityRB.setButtonGroup(buttonGroup1);
		maturityRB.setSelectedDataValue("M");
		declineRB.setText(res.getString("Decline"));
		declineRB.setButtonGroup(buttonGroup1);
		declineRB.setSelectedDataValue("D");
		
		// One column, rows 0 to 3; the first row gets a 15-pixel top inset and the last a 15-pixel
		// bottom inset, and the rows between are 5 pixels apart.
		add(introductionRB, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 15, 5, 15), 0, 0));
		add(growthRB, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 15), 0, 0));
		add(maturityRB, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 15), 0, 0));
		add(declineRB, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 15, 5), 0, 0));
	}
	public DataSet getDataSet() {
		return dataSet;
	}
	public void setDataSet(DataSet dataSet) {
		this.dataSet=dataSet;
		// All four buttons need the same dataset, or one choice could go to a different dataset.
		introductionRB.setDataSet(dataSet);
		growthRB.setDataSet(dataSet);
		maturityRB.setDataSet(dataSet);
		declineRB.setDataSet(dataSet);
	}
	private String columnName;
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName=columnName;
		// A shared column name lets selecting one button write its letter to the field the other
		// three read.
		introductionRB.setColumnName(columnName);
		growthRB.setColumnName(columnName);
		maturityRB.setColumnName(columnName);
		declineRB.setColumnName(columnName);
	}
}
