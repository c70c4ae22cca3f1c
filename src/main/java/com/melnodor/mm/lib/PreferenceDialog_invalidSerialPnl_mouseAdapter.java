/*
 * Forwards mouse enter, exit and press on the support mail label to the matching PreferenceDialog
 * methods, which recolor it or open a mail message.
 */
package com.melnodor.mm.lib;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PreferenceDialog_invalidSerialPnl_mouseAdapter extends MouseAdapter
{
    PreferenceDialog adaptee;
    
    PreferenceDialog_invalidSerialPnl_mouseAdapter(PreferenceDialog adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void mouseEntered(MouseEvent e) 
    {
        adaptee.invalidSerialPnl_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) 
    {
        adaptee.invalidSerialPnl_mouseExited(e);
    }
    public void mousePressed(MouseEvent e) 
    {
        adaptee.invalidSerialPnl_mousePressed(e);
    }
}
