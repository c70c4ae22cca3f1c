/*
 * Wraps a JFileChooser in save mode for exporting a report, with the export type fixing the
 * required extension to .PDF or .RTF. That extension drives the chooser's file filter and is
 * appended to the chosen file when absent. showDialog opens the chooser's own save dialog over the
 * given parent.
 */
package com.melnodor.mm.main;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * The class represent the export dialog.
 * 
 */
public class ExportDialog extends JDialog {

    static ResourceBundle res = ResourceBundle
	    .getBundle ( "com.melnodor.mm.main.Res" );
    JFileChooser expFileChooser = new JFileChooser ( );

    public static final int EXPORT_PDF = 1;
    public static final int EXPORT_RTF = 2;

    /**
     * Must be EXPORT_PDF or EXPORT_RTF; any other value makes every getRequiredExtension call
     * throw NullPointerException.
     */
    private int exportType;

    /**
     * Creates a dialog.
     * <p>
     * The dialog by default will be modal.
     * 
     * @param exportType
     *            Type of export - PDF or RTF.
     */
    public ExportDialog ( int exportType ) {
	this.exportType = exportType;
	try {
	    jbInit ( );
	    postInit ( );
	} catch ( Exception e ) {
	    e.printStackTrace ( );
	}
    }

    private void postInit ( ) {
	pack ( );
    }

    private void jbInit ( ) throws Exception {

	this.setModal ( true );
	this.setTitle ( res.getString ( "Export_Report" ) );
	expFileChooser.setApproveButtonText ( res.getString ( "Export" ) );
	this.getContentPane ( ).add ( expFileChooser, BorderLayout.CENTER );
	expFileChooser.setAcceptAllFileFilterUsed ( true );
	expFileChooser.setFileFilter ( new ExportFileFilter ( ) );
    }

    private String getRequiredExtension ( ) {
	String ret = null;
	switch ( exportType ) {
	case EXPORT_PDF:
	    ret = ".PDF";
	    break;
	case EXPORT_RTF:
	    ret = ".RTF";
	    break;
	default:
	    throw new NullPointerException ( "Invalid export type" );
	}
	return ret;
    }

    /**
     * Shows dialog.
     * 
     * @param parent Parent component of the dialog.
     * @return Approve option (JFileChooser.APPROVE_OPTION
     *         or JFileChooser.CANCEL_OPTION).
     */
    public int showDialog ( Component parent ) {
	return expFileChooser.showSaveDialog ( parent );
    }

    /**
     * Return selected file.
     * 
     * @return The selected file.
     */
    public File getSelectedFile ( ) {
	// Call only after showDialog returned APPROVE_OPTION, since the selected file is dereferenced
	// directly.
	String extension = getRequiredExtension ( );
	File f = expFileChooser.getSelectedFile ( );
	// The check ignores case, so "a.pdf" is kept as it is while "report" becomes "report.PDF".
	if ( !f.getName ( ).toUpperCase ( ).endsWith ( extension ) ) {
	    return new File ( f.getPath ( ) + extension );
	} else {
	    return f;
	}
    }

    class ExportFileFilter extends FileFilter {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean accept ( File pathname ) {
	    // Directories are always accepted so the user can navigate; files pass only if their
	    // upper-cased path ends with the required extension.
	    if ( pathname != null
		    && ( pathname.getAbsolutePath ( ).toUpperCase ( ).endsWith (
			    getRequiredExtension ( ) )
		    || pathname.isDirectory ( ) ) ) return true;
	    else return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDescription ( ) {
	    // Yields the extension followed by the localized word for files, for example ".PDF" plus
	    // that word.
	    return getRequiredExtension ( ) + " " + res.getString ( "Files" );
	}

    }
}
