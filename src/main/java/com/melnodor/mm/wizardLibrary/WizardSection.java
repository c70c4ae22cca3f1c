/*
 * Contract for one wizard page: its owning wizard, showing itself, and hooks run when it is
 * entered and left.
 */
package com.melnodor.mm.wizardLibrary;

import com.melnodor.mm.wizards.InvalidDataException;

public interface WizardSection {
	WizardPanel getParentWizard();
	void setParentWizard( WizardPanel w );
	void showPage();
	void onEnterPage();
	void onLeavePage() throws InvalidDataException;
	boolean isOnLeaveDone();
}
