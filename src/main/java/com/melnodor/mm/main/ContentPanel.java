package com.melnodor.mm.main;

import com.melnodor.mm.wizards.InvalidDataException;

import javax.swing.JPanel;

/**
 * A content of the document in right pane of the main window.
 * <p>
 * This abstract class have to be extended by components for visualizing of
 * various content types.
 * 
 */
@SuppressWarnings ( "serial" )
public abstract class ContentPanel extends JPanel {

    /**
     * Default constructor.
     */
    public ContentPanel ( ) {
	super ( );
    }

    /**
     * Prints the content.
     */
    public abstract void printPressed ( );

    /**
     * Is content supports pages numbering.
     * 
     * @return True if content have numbered pages, otherwise - false.
     */
    public abstract boolean isPageNumberingSupported ( );

    /**
     * Opens the page a document with specified number.
     * 
     * @param pageNumber
     *            Number of the page.
     * @throws InvalidDataException
     *             if the page cannot be opened.
     */
    public abstract void setPage ( int pageNumber ) throws InvalidDataException;

    /**
     * Opens the page with specified URL.
     * 
     * @param url
     *            URL of the page.
     */
    public abstract void setPage ( String url );

    /**
     * Return URL of the current page.
     * 
     * @return URL of the page.
     */
    public abstract String getPageURL ( );

    /**
     * Event listener for entering to panel.
     * 
     */
    public abstract void onEnterPanel ( );

    /**
     * Event listener for leaving from panel.
     * 
     * @throws InvalidDataException
     *             if the panel cannot be left.
     */
    public abstract void onLeavePanel ( ) throws InvalidDataException;

}
