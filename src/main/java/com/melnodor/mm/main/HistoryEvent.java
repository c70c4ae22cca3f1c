package com.melnodor.mm.main;

/**
 * A history event.
 * <p>
 * Holds a ToC panel together with a page URL.
 * 
 */
class HistoryEvent {

    private String pageURL;
    private TocPanel toc;
    
    protected HistoryEvent(TocPanel tocPanel, String pageUrl) {
	this.toc = tocPanel;
	this.pageURL = pageUrl;
    }
    
    /**
     * Return the page link.
     * 
     * @return Page link.
     */
    public String getPage() {
	return pageURL;
    }
    
    /**
     * Returns Toc panel.
     * 
     * @return Toc panel.
     */
    public TocPanel getToc() {
	return toc;
    }
}
