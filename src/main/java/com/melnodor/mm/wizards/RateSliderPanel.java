package com.melnodor.mm.wizards;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * A rating from 1 to 10: a slider and, beside it, the number it is set to. The panel only holds the
 * value and the id of the row it belongs to; it writes nothing itself. RatePanel reads getValue()
 * back in saveToDB and writes it into the row whose id column equals getId(), and JdbRatePanel binds
 * getRateSlider() to its data set column.
 */
public class RateSliderPanel extends JPanel {

    public static final int MIN_RATE = 1;
    public static final int MAX_RATE = 10;

    JSlider rateSlider = new JSlider(SwingConstants.HORIZONTAL, MIN_RATE, MAX_RATE, MIN_RATE);
    JLabel valueLabel = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /** The id of the row this rating belongs to; -1 while it belongs to none. */
    private int id = -1;

    public RateSliderPanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setLayout(gridBagLayout1);
        setOpaque(false);
        rateSlider.setOpaque(false);
        rateSlider.setMajorTickSpacing(1);
        rateSlider.setPaintTicks(true);
        rateSlider.setSnapToTicks(true);
        rateSlider.addChangeListener(new RateSliderPanel_rateSlider_changeAdapter(this));
        valueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // room for "10", so the layout does not move as the value changes
        valueLabel.setText(String.valueOf(MAX_RATE));
        valueLabel.setPreferredSize(new Dimension(valueLabel.getPreferredSize().width + 4,
                valueLabel.getPreferredSize().height));
        showValue();
        add(rateSlider, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        add(valueLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    }

    /** The rating, 1 to 10. */
    public int getValue() {
        return rateSlider.getValue();
    }

    /** Sets the rating; a value outside 1..10 is taken to the nearer end, as JSlider does. */
    public void setValue(int value) {
        rateSlider.setValue(value);
        showValue();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public JSlider getRateSlider() {
        return rateSlider;
    }

    /** Keeps the number beside the slider in step with it. */
    void rateSlider_stateChanged(ChangeEvent e) {
        showValue();
    }

    private void showValue() {
        valueLabel.setText(String.valueOf(rateSlider.getValue()));
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        rateSlider.setEnabled(enabled);
        valueLabel.setEnabled(enabled);
    }
}
