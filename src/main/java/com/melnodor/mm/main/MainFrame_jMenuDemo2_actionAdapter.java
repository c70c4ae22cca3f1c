package com.melnodor.mm.main;

class MainFrame_jMenuDemo2_actionAdapter implements java.awt.event.ActionListener
{
    /** Frame that handles the action. */
    MainFrame adaptee;

    /** Constructs objects from type 'MainFrame_jMenuDemo2_actionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_jMenuDemo2_actionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    /** Processes actions. */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        adaptee.jMenuDemo2_actionPerformed(e);
    }
}
