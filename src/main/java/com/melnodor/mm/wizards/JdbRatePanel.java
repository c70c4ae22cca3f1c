/*
 * A rating panel: the slider from RateSliderPanel is bound to a dataset column through a
 * DBSliderDataBinder, with two caption labels above it. jbInit creates the binder and lays out the
 * labels and slider in one column. postInit then gives the binder the slider, so it depends on
 * jbInit having run. The dataset and column are held only by the binder, and the getters read them
 * back from it.
 */
package com.melnodor.mm.wizards;

import com.borland.dbswing.DBSliderDataBinder;
import com.borland.dx.dataset.DataSet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class JdbRatePanel extends JPanel {

	static ResourceBundle res= ResourceBundle.getBundle("com.melnodor.mm.wizards.Res");
	DBSliderDataBinder dBSliderDataBinder;
	JLabel commentMinLabel = new JLabel();
	JLabel commentMaxLabel = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	RateSliderPanel rateSliderPanel = new RateSliderPanel();
	
	public JdbRatePanel() {
		try {
			jbInit();
			postInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	private void postInit(){
		// jbInit and postInit share one try block, so if jbInit throws, this step never runs and
		// the slider stays unbound.
		dBSliderDataBinder.setJSlider(rateSliderPanel.getRateSlider());	
	}
	
	void jbInit() throws Exception {
		dBSliderDataBinder = new DBSliderDataBinder();
		setLayout(gridBagLayout1);
		// These are default captions; setCommentMin and setCommentMax replace them.
		commentMinLabel.setText("comment min");
		commentMaxLabel.setText("comment max");
		// The column stays empty until setColumnName gives the binder the real one.
		dBSliderDataBinder.setColumnName("");
		add(commentMinLabel,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 15, 0, 15), 0, 0));
		add(commentMaxLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 15), 0, 0));
		// Zero weights and NONE fill keep the slider panel at its preferred size at the left of
		// row 2.
		add(rateSliderPanel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 15, 15), 0, 0));
}
	public DataSet getDataSet() {
		// Reads from the binder, so this returns whatever setDataSet last passed to it.
		return dBSliderDataBinder.getDataSet();
	}
	public void setDataSet(DataSet dataSet) {
		dBSliderDataBinder.setDataSet(dataSet);
	}
	public String getColumnName() {
		return dBSliderDataBinder.getColumnName();
	}
	public void setColumnName(String columnName) {
		dBSliderDataBinder.setColumnName(columnName);
	}
	public String getCommentMax() {
		return commentMaxLabel.getText();
	}
	public void setCommentMax(String commentMax) {
		commentMaxLabel.setText(commentMax);
	}
	public String getCommentMin() {
		return commentMinLabel.getText();
	}
	public void setCommentMin(String commentMin) {
		commentMinLabel.setText(commentMin);
	}

}
