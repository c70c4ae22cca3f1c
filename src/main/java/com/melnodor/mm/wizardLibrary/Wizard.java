/*
 * Contract for a wizard that keeps its sections in a Vector and adds, inserts, replaces, removes
 * or fetches them by number.
 */
package com.melnodor.mm.wizardLibrary;

import java.util.Vector;

public interface Wizard {
	public void addPage( WizardSection p );
	public void addPage( int pageNo, WizardSection p );
	public void removePage( int pageNo );
	public void removePage( WizardSection p );
	public void setPage( int pageNo, WizardSection p );
	public WizardSection getPage( int pageNo );
	public Vector getPages();
	public void setPages( Vector v );
}
