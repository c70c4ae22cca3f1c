package com.melnodor.mm.main;

import java.awt.event.ActionEvent;

class MainFrame_chartsButton_actionAdapter
implements java.awt.event.ActionListener
{
    /** Frame that handles the action. */
    MainFrame adaptee;


    /** Constructs objects from type 'MainFrame_chartsButton_actionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_chartsButton_actionAdapter (MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }


    /** Processes actions. */
    public void actionPerformed (ActionEvent e)
    {
        this.adaptee.chartsButton_actionPerformed (e);
    }
}
