package com.melnodor.mm.main;

class MainFrame_jMenuDemo4_actionAdapter implements java.awt.event.ActionListener
{
    /** Frame that handles the action. */
    MainFrame adaptee;

    /** Constructs objects from type 'MainFrame_jMenuDemo4_actionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_jMenuDemo4_actionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    /** Processes actions. */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        adaptee.jMenuDemo4_actionPerformed(e);
    }
}
