package com.melnodor.mm.main;

class MainFrame_jMenuDemo7_actionAdapter implements java.awt.event.ActionListener
{
    /** Frame that handles the action. */
    MainFrame adaptee;

    /** Constructs objects from type 'MainFrame_jMenuDemo7_actionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_jMenuDemo7_actionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    /** Processes actions. */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        adaptee.jMenuDemo7_actionPerformed(e);
    }
}
