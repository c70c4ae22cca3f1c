package com.melnodor.mm.main;

class MainFrame_debugDbmMenuItem_actionAdapter
implements java.awt.event.ActionListener
{
    /** Frame that handles the action. */
    MainFrame adaptee;


    /** Constructs objects from type 'MainFrame_debugDbmMenuItem_actionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_debugDbmMenuItem_actionAdapter (MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }


    /** Processes actions. */
    public void actionPerformed (java.awt.event.ActionEvent e)
    {
        this.adaptee.debugDbmMenuItem_actionPerformed (e);
    }
}
