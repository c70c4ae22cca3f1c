package com.melnodor.mm.main;

class MainFrame_analysisSaveAsMenuItem_actionAdapter implements java.awt.event.ActionListener
{
    /** Frame that handles the action. */
    MainFrame adaptee;

    /** Constructs objects from type 'MainFrame_analysisSaveAsMenuItem_actionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_analysisSaveAsMenuItem_actionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    /** Processes actions. */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        adaptee.analysisSaveAsMenuItem_actionPerformed(e);
    }
}
