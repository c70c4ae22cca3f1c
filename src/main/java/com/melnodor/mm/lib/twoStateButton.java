/*
 * A JButton whose no-argument constructor alone gives a borderless 25×25 look that switches to a
 * lowered bevel while pressed and a raised bevel on release. The other constructors only pass
 * their arguments on to JButton.
 */
package com.melnodor.mm.lib;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;

public class twoStateButton extends JButton {
	public twoStateButton() {
	        addMouseListener(
		new MouseAdapter() {
	        public void mousePressed( MouseEvent e )
	          {
		    if(isEnabled())
	                  setBorder( BorderFactory.createLoweredBevelBorder() );
		    }
	        public void mouseReleased( MouseEvent e )
	          {
	                // Unlike the press handler, this runs even when the button is disabled, so
	                // every release leaves a raised border in place of the null border from
	                // jbInit.
	                setBorder( BorderFactory.createRaisedBevelBorder() );
       		}
	    }
        );
	    
   		try  {
      			jbInit();
    		}
	    	catch(Exception e) {
      			e.printStackTrace();
    		}

	}
	public twoStateButton(Action a){
		super(a);
	}
	public twoStateButton(Icon icon) {
		super(icon);
	}
	public twoStateButton(String text) {
		super(text);
	}
	public twoStateButton(String text, Icon icon) {
		super(text, icon);
	}
 private void jbInit() throws Exception {
    this.setBorder(null);
    this.setMaximumSize(new Dimension(25, 25));
    this.setMinimumSize(new Dimension(25, 25));
    this.setPreferredSize(new Dimension(25, 25));
    this.setFocusPainted(false);
  }

}
