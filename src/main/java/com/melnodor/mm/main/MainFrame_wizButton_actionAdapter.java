package com.melnodor.mm.main;

class MainFrame_wizButton_actionAdapter implements java.awt.event.ActionListener {

    /** Frame that handles the action. */
    MainFrame adaptee;

    /** Constructs objects from type 'MainFrame_wizButton_actionAdapter'.
        @param adaptee Frame to be adapted. */
    MainFrame_wizButton_actionAdapter(MainFrame adaptee) {
        this.adaptee = adaptee;
    }

    /** Processes actions. */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.wizButton_actionPerformed(e);
    }
}
