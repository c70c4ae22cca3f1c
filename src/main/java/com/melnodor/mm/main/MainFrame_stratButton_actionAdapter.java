package com.melnodor.mm.main;

class MainFrame_stratButton_actionAdapter implements java.awt.event.ActionListener
{
    /** Frame that handles the action. */
    MainFrame adaptee;

    /** Constructs objects from type 'MainFrame_stratButton_actionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_stratButton_actionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    /** Processes actions. */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        adaptee.stratButton_actionPerformed(e);
    }
}
