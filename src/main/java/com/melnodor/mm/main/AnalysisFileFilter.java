package com.melnodor.mm.main;

import java.io.File;
import java.util.ResourceBundle;

import javax.swing.filechooser.FileFilter;

/**
 * The class implements file filter for analysis files.
 * 
 */
public class AnalysisFileFilter extends FileFilter {

    static ResourceBundle res = ResourceBundle
	    .getBundle ( "com.melnodor.mm.main.Res" );

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean accept ( File f ) {
	if ( f.isDirectory ( ) ) { return true; }
	if ( f.isFile ( ) && f.getName ( ).toUpperCase ( ).endsWith ( getExtension ( ) ) ) {
	    return true;
	}
	return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDescription ( ) {
	return res.getString ( "Analysis_file" );
    }

    /**
     * Return extension of analysis files.
     * 
     * @return Extension of analysis files.
     */
    public String getExtension ( ) {
	return ".MMA";
    }
}
