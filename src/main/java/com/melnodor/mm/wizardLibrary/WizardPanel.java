/*
 * Navigation contract for a wizard: move one page forward or back, either of which can fail with
 * InvalidDataException, plus access to the owning section.
 */
package com.melnodor.mm.wizardLibrary;

import com.melnodor.mm.wizards.InvalidDataException;

public interface WizardPanel {
	public void switchNextPage() throws InvalidDataException;
	public void switchPrevPage() throws InvalidDataException;
	WizardSection getParentSection();	
	void setParentSection( WizardSection p );
}
