package com.melnodor.mm.main;

class MainFrame_preferencesMenuItem_actionAdapter implements java.awt.event.ActionListener
{
    /** Frame that handles the action. */
    MainFrame adaptee;

    /** Constructs objects from type 'MainFrame_preferencesMenuItem_actionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_preferencesMenuItem_actionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    /** Processes actions. */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        adaptee.preferencesMenuItem_actionPerformed(e);
    }
}
