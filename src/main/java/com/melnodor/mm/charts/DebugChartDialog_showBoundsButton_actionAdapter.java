package com.melnodor.mm.charts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each click to DebugChartDialog.showBoundsButton_actionPerformed and keeps no state of its own.
 */
class DebugChartDialog_showBoundsButton_actionAdapter implements ActionListener {
	DebugChartDialog adaptee;
	DebugChartDialog_showBoundsButton_actionAdapter(DebugChartDialog adaptee) {
	this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
	adaptee.showBoundsButton_actionPerformed(e);
	}
}
