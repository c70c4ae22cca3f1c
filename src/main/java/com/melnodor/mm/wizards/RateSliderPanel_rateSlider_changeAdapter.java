/*
 * Forwards each ChangeEvent from the rate slider to RateSliderPanel.rateSlider_stateChanged, so
 * that the panel handles its slider changes in its own method.
 */
package com.melnodor.mm.wizards;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RateSliderPanel_rateSlider_changeAdapter implements ChangeListener
{
    RateSliderPanel adaptee;

    RateSliderPanel_rateSlider_changeAdapter(RateSliderPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e)
    {
        adaptee.rateSlider_stateChanged(e);
    }
}
