/*
 * Base wizard page panel that shows added content inside a scroll pane filling the page. It keeps
 * a title, its owning wizard, an id and a flag recording whether its leave hook has run. The
 * wizard calls onEnterPage after moving its index here, which clears that flag and stores the
 * current descriptor.
 */
package com.melnodor.mm.wizardLibrary;

import com.melnodor.mm.wizards.InvalidDataException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class DefaultWizardSection extends JPanel implements WizardSection {
    public Component add( Component c ){
    	// The component sits at cell 0,0 with both weights 1.0, so the scroll pane fills the
    	// section. BorderLayout.WEST holds the content at its preferred width against the left
    	// edge. The method returns the component passed in, not the scroll pane.
    	setLayout(new GridBagLayout());
    	JScrollPane scr=new JScrollPane();
    	JPanel p=new JPanel(new BorderLayout());
    	p.add(c, BorderLayout.WEST);
    	scr.getViewport().add(p);
		add(scr, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
	            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));    	

    	return c;
    }
    
	private String pageTitle;
	
	public String getPageTitle() { return pageTitle; }
	public void setPageTitle(String t ){ pageTitle=t; }
	
	private WizardPanel parentWizard;
	
	public WizardPanel getParentWizard() { return parentWizard; } 
	public void setParentWizard( WizardPanel p ){ parentWizard=p; }
	
	public void showPage() {
		throw new java.lang.UnsupportedOperationException("Method showPage() not yet implemented.");
	}

	protected int wzId;
	
	public int getWzId(){ return wzId; }	
	public void setWzId( int i ){ wzId=i; }

		protected DefaultPageDescriptor cpd;
		boolean onLeaveDone=false;
		public void onEnterPage() {
			onLeaveDone=false;
			// The cast requires a DefaultWizard parent whose index already points at this page;
			// otherwise cpd describes another page.
			cpd=((DefaultWizard)getParentWizard()).getCurrentPageDescriptor();
			showPage();
		}

		public void onLeavePage() throws InvalidDataException {
			// Only records that the section was left; DefaultWizard.switchToPage reads this flag
			// to avoid a second call.
			onLeaveDone=true;
		}
		public boolean isOnLeaveDone(){ return onLeaveDone; }
		
}
