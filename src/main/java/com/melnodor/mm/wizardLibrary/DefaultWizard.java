/*
 * A Swing panel that keeps an ordered Vector of page descriptors and moves between them. On every
 * move it calls the leaving section's onLeavePage before changing the index and the entering
 * section's onEnterPage after it. An InvalidDataException from onLeavePage therefore stops the
 * move with the index unchanged. Components added with constraints are also registered, with all
 * their children, on the shared change listener.
 */
package com.melnodor.mm.wizardLibrary;

import com.melnodor.mm.database.DBm;
import com.melnodor.mm.wizards.InvalidDataException;

import java.awt.CardLayout;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JPanel;

public class DefaultWizard extends JPanel implements WizardPanel{
	
	/**
	 * Only this add overload registers the component tree with MasterChangeListener, so edits in
	 * its fields, sliders or radio buttons mark the data as changed.
	 */
	public void add(Component comp, Object constraints) {
		super.add(comp, constraints);
		MasterChangeListener.getInstance().addListener(comp);
	}
	/**Index of the current section starting from 0*/				
	private int currentPageIndex;
	/**Collection of sections Vector{DefaultPageDescriptor}*/
	private Vector pages;
	

	public DefaultWizard(){
		currentPageIndex=-1;
		pages=new Vector();

	}
	public int getCurrentPageIndex() {
		// The index starts at -1 and becomes 0 on the first read once pages exist; with no pages
		// it stays -1 and elementAt(-1) throws.
		if( currentPageIndex==-1 && pages.size()>0)currentPageIndex=0;
		return currentPageIndex;
	}
	public DefaultPageDescriptor getCurrentPageDescriptor(){
		return (DefaultPageDescriptor)pages.elementAt(getCurrentPageIndex());
	}

    CardLayout cardLayout1 = new CardLayout();

	public void switchToPage( int n ) throws InvalidDataException{
		WizardSection ws=getCurrentPageDescriptor().getSection();
		// onLeavePage is skipped if the section already ran it, so it is not called twice. n is
		// not checked, so it must be a valid index.
		if(!ws.isOnLeaveDone())ws.onLeavePage();
		currentPageIndex=n;
		DefaultPageDescriptor pd=getCurrentPageDescriptor();
		pd.getSection().onEnterPage();
	}
	public void switchNextPage() throws InvalidDataException{
		// Stays on the last page: with 3 pages and index 2, the test 2 >= 2 returns before any
		// hook runs.
		if( getCurrentPageIndex() >= pages.size()-1 )return;
		getCurrentPageDescriptor().getSection().onLeavePage();
		currentPageIndex++;
		DefaultPageDescriptor pd=getCurrentPageDescriptor();
		pd.getSection().onEnterPage();
	}
	public void switchPrevPage() throws InvalidDataException{
		// Stays on the first page; neither hook runs at index 0.
		if( getCurrentPageIndex() <= 0 )return;
		getCurrentPageDescriptor().getSection().onLeavePage();
		currentPageIndex--;
		DefaultPageDescriptor pd=getCurrentPageDescriptor();
		pd.getSection().onEnterPage();
	}
	
	public Vector getPages(){ return pages; }
	public void setPages(Vector pages){ this.pages=pages; }

	private WizardSection parentSection;

	
	public WizardSection getParentSection(){ return parentSection; }	
	public void setParentSection( WizardSection p ){ parentSection=p; }

	private int wzId;

	public int getWzId() {
		return wzId;
	}
	public void setWzId(int wid) {
		wzId=wid;
	}

	private DBm dBm;
	public DBm getDBm(){ return dBm; }
	public void setDBm( DBm m ){dBm=m;}
}
