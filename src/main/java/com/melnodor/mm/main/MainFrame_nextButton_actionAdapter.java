package com.melnodor.mm.main;

class MainFrame_nextButton_actionAdapter implements java.awt.event.ActionListener
{
    /** Frame that handles the action. */
    MainFrame adaptee;

    /** Constructs objects from type 'MainFrame_nextButton_actionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_nextButton_actionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    /** Processes actions. */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        adaptee.nextButton_actionPerformed(e);
    }
}
