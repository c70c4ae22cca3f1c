package com.melnodor.mm.main;

import com.melnodor.demo.NagScreen;
import com.melnodor.mm.lib.DialogTools;
import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.lib.Preference;
import com.melnodor.util.pref.IPreferences;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The class represent the About dialog.
 * 
 */
public class AboutBox extends JDialog {

    static ResourceBundle res = ResourceBundle
	    .getBundle ( "com.melnodor.mm.main.Res" );
    ImageIcon company_logo = new ImageIcon ( );
    Parameters param;
    JTabbedPane aboutTabbedPane = new JTabbedPane ( );
    JPanel aboutPanel = new JPanel ( );
    JPanel infoPanel = new JPanel ( );
    JLabel companyLogoLabel = new JLabel ( );
    GridBagLayout gridBagLayout2 = new GridBagLayout ( );
    JLabel verNumLabel = new JLabel ( );
    JLabel nameLabel = new JLabel ( );
    JLabel versionLabel = new JLabel ( );
    JLabel copyrightLabel = new JLabel ( );
    GridBagLayout gridBagLayout1 = new GridBagLayout ( );
    JButton okButton = new JButton ( );
    GridBagLayout gridBagLayout3 = new GridBagLayout ( );
    JLabel copyrightLabel1 = new JLabel ( );

    /**
     * Creates a new dialog with specified parent frame.
     * 
     * @param parent
     *            Parent frame.
     */
    public AboutBox ( Frame parent ) {
	super ( parent );
	try {
	    jbInit ( );
	    // Packing must come before centring so the dialog already has its final size.
	    pack ( );
	    postInit ( );
	} catch ( Exception e ) {
	    e.printStackTrace ( );
	}
    }

    private void postInit ( ) {
	DialogTools.centerDialog ( this );
    }

    private void jbInit ( ) throws Exception {

	// French and German locales get their own logo image; every other language falls back to the
	// default image.
	if ( Locale.getDefault ( ).getLanguage ( ).equals ( "fr" ) )
	    company_logo = new ImageIcon ( MainFrame.class
		    .getResource ( "/icons/about_fr.png" ) );
	else if ( Locale.getDefault ( ).getLanguage ( ).equals ( "de" ) )
	    company_logo = new ImageIcon ( MainFrame.class
		    .getResource ( "/icons/about_de.png" ) );
	else company_logo = new ImageIcon ( MainFrame.class
		.getResource ( "/icons/about.png" ) );

	this.param = Parameters.getTheInstance ( );
	this.setDefaultCloseOperation ( JDialog.DISPOSE_ON_CLOSE );
	this.setModal ( true );
	this.setTitle ( res.getString ( "About_Marketing" ) );
	this.getContentPane ( ).setLayout ( gridBagLayout1 );

	// The product name is written into the shared Parameters instance and read back below for the
	// name label, so other users of Parameters see this value too.
	param.setProductName ( res.getString ( "Marketing_Manager" ) );

	companyLogoLabel.setIcon ( company_logo );

	infoPanel.setLayout ( gridBagLayout2 );

	verNumLabel.setText ( getVersionNumber ( ) );

	nameLabel.setText ( param.getProductName ( ) );
	versionLabel.setRequestFocusEnabled ( true );
	versionLabel.setText ( res.getString ( "Version" ) );
	copyrightLabel.setText ( res.getString ( "Copyright" ) );
	this.setResizable ( true );
	okButton.setText ( res.getString ( "OK" ) );
	okButton
		.addActionListener ( new AboutBox_okButton_actionAdapter ( this ) );
	aboutPanel.setLayout ( gridBagLayout3 );
	aboutTabbedPane.setRequestFocusEnabled ( false );
	copyrightLabel1.setText ( res.getString ( "All_rights_reserved_" ) );

	// The tabbed pane sits in row 0 with weights 1.0 and fill BOTH, so it takes all extra space
	// when resizing; the OK button sits below it in row 1.
	this.getContentPane ( ).add (
		aboutTabbedPane,
		new GridBagConstraints ( 0, 0, 1, 1, 1.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets ( 5, 5, 0, 5 ), 0, 0 ) );
	aboutTabbedPane.add ( aboutPanel, res.getString ( "About" ) );
	aboutPanel.add (
		companyLogoLabel,
		new GridBagConstraints ( 0, 0, 1, 1, 0.0, 0.0,
			GridBagConstraints.CENTER, GridBagConstraints.NONE,
			new Insets ( 5, 5, 5, 5 ), 0, 0 ) );

	aboutTabbedPane.add ( infoPanel, res.getString ( "Info" ) );
	infoPanel.add (
		verNumLabel,
		new GridBagConstraints ( 1, 1, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			new Insets ( 2, 2, 2, 2 ), 0, 0 ) );
	infoPanel.add (
		nameLabel,
		new GridBagConstraints ( 0, 0, 2, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			new Insets ( 2, 2, 2, 2 ), 0, 0 ) );
	infoPanel.add (
		versionLabel,
		new GridBagConstraints ( 0, 1, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			new Insets ( 2, 2, 2, 2 ), 0, 0 ) );
	infoPanel.add (
		copyrightLabel,
		new GridBagConstraints ( 0, 2, 2, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			new Insets ( 2, 2, 2, 2 ), 0, 0 ) );
	infoPanel
		.add ( copyrightLabel1, new GridBagConstraints ( 0, 3, 2, 1,
			0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets ( 2, 2, 2, 2 ),
			0, 0 ) );

	// Remaining trial days
	if ( Preference.getTheInstance ( ).isDemo ( ) ) {
	    // The {0} placeholder is replaced by the remaining trial days, for example 12 gives "...12
	    // day(s) left...".
	    String s = res.getString ( "You_have_{0}_day(s)_left_to_evaluate_the_program." );
	    JLabel infoDaysLeft = new JLabel ( MessageFormat.format ( s,
		    new Object[ ] { new Long ( NagScreen
			    .getRemainingTrialDays ( ) ) } ) );
	    infoPanel
		    .add ( infoDaysLeft, new GridBagConstraints ( 0, 7, 2, 1,
			    0.0, 0.0, GridBagConstraints.WEST,
			    GridBagConstraints.HORIZONTAL,
			    new Insets ( 2, 2, 2, 2 ), 0, 0 ) );
	}

	this.getContentPane ( ).add (
		okButton,
		new GridBagConstraints ( 0, 1, 1, 1, 0.0, 0.0,
			GridBagConstraints.CENTER, GridBagConstraints.NONE,
			new Insets ( 10, 0, 10, 0 ), 0, 0 ) );
	// The About tab with the logo is shown first.
	aboutTabbedPane.setSelectedComponent ( aboutPanel );

    }

    void okButton_actionPerformed ( ActionEvent e ) {
	// Closing releases the dialog, matching DISPOSE_ON_CLOSE used for the window close button.
	dispose ( );
    }

    /**
     * Returns version number.
     * 
     * @return Version number.
     */
    public String getVersionNumber ( ) {
	String propVerMajor = "product.version.major";
	String propVerMinor = "product.version.minor";
	IPreferences prefs = IPreferences.getInstance ( );
	// Major and minor are read from the program properties and joined with a dot, so "3" and "1"
	// give "3.1"; a missing property appears as the text "null".
	String major = prefs.getProgramProperties ( ).getProperty ( propVerMajor );
	String minor = prefs.getProgramProperties ( ).getProperty ( propVerMinor );
	return major + "." + minor;
    }
}
