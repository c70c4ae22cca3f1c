package com.melnodor.mm.main;

class MainFrame_exitMenuItem_ActionAdapter implements java.awt.event.ActionListener
{
    /** Frame that handles the action. */
    MainFrame adaptee;

    /** Constructs objects from type 'MainFrame_exitMenuItem_ActionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_exitMenuItem_ActionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    /** Processes actions. */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        adaptee.exitMenuItem_actionPerformed(e);
    }
}
