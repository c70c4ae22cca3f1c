package com.melnodor.mm.main;

class MainFrame_wizardOutlineMenuItem_actionAdapter implements java.awt.event.ActionListener
{
    /** Frame that handles the action. */
    MainFrame adaptee;

    /** Constructs objects of type 'MainFrame_wizardOutlineMenuItem_actionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_wizardOutlineMenuItem_actionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    /** Processes actions. */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        adaptee.wizardOutlineMenuItem_actionPerformed(e);
    }
}
