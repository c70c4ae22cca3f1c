/*
 * Holds one wizard page: its section, display name and page number, all set in the constructor and
 * only read afterward.
 */
package com.melnodor.mm.wizardLibrary;

public class DefaultPageDescriptor implements PageDescriptor {
	private WizardSection section;
	private String pageName;
	private int pageNo;
	
	public DefaultPageDescriptor( int n, WizardSection sec, String pgNm ){
		section=sec;
		pageName=pgNm;
		pageNo=n;
	}
	public WizardSection getSection() {
		return section;
	}
	public String getPageName() {
		return pageName;
	}
	public int getPageNo() {
		return pageNo;
	}

}
