package com.melnodor.mm.main;

class MainFrame_parametersMenuItem_actionAdapter implements java.awt.event.ActionListener
{
    /** Frame that handles the action. */
    MainFrame adaptee;

    /** Constructs objects from type 'MainFrame_parametersMenuItem_actionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_parametersMenuItem_actionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    /** Processes actions. */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        adaptee.parametersMenuItem_actionPerformed(e);
    }
}
