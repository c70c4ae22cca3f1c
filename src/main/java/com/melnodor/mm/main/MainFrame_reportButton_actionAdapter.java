package com.melnodor.mm.main;

class MainFrame_reportButton_actionAdapter implements java.awt.event.ActionListener
{
    /** Frame that handles the action. */
    MainFrame adaptee;

    /** Constructs objects from type 'MainFrame_reportButton_actionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_reportButton_actionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    /** Processes action. */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        adaptee.reportButton_actionPerformed(e);
    }
}
