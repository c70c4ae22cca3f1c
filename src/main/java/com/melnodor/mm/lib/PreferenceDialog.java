/*
 * Builds a tabbed panel for entering a license key, for choosing a language when more than one is
 * available, and, outside demo mode, for setting automatic update checks. The panel is hosted in a
 * new JFrame when no parent is given, or in a modal JDialog over the given frame. The constructor
 * builds the components through jbInit and then shows the window, whose close box is routed to the
 * Cancel handler. The OK handler validates the key through Preference and stores the language
 * through Parameters. It then closes the window, asks for a restart, steers a first setup to the
 * update tab, or asks whether to keep an invalid key. All handlers share parentFrame and
 * bParentIsFrame to pick which window to dispose or to own child dialogs.
 */
package com.melnodor.mm.lib;

import com.melnodor.util.autoupdate.AutoupdaterPreferences;
import com.melnodor.util.autoupdate.NetworkSettingsConfuguratorDlg;
import com.melnodor.util.autoupdate.main.InfoDialog;
import com.melnodor.util.pref.IPreferences;
import com.melnodor.util.preference.SerialNumberPnl;
import com.melnodor.util.runtime.RuntimeOS;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * A dialog box that allows user to configure license settings and language
 * settings. Shown either as a standalone startup frame or as a modal dialog.
 */
public class PreferenceDialog extends JPanel
{
    // Resource
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.lib.Res");
    /**
     * Body of the confirm dialog shown when the typed key fails validation; its labels are laid
     * out at the end of jbInit.
     */
    JPanel invalidSerialPnl = new JPanel();
    /**
     * Body of the information message shown after a valid change is made from within the running
     * application.
     */
    JPanel restartPnl = new JPanel();
    JPanel pnlMain = new JPanel();
    JPanel pnlLicenseMain = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Created in jbInit from the stored cipher; the OK handler reads the typed key back through
     * getSerialNumber().
     */
    SerialNumberPnl pnlLicenseKeyBorder = null;
    JButton btnOK = new JButton();
    JButton btnCancel = new JButton();
    JPanel pnlButtons = new JPanel();
    JPanel pnlLicenseKeyFlow = new JPanel();
    JLabel lblLicenseTitle = new JLabel();
    JPanel pnlLangMain = new JPanel();
    JLabel lblLangTitle = new JLabel();
    JPanel pnlLangCentral = new JPanel();
    ButtonGroup grpLang = new ButtonGroup();
    JTabbedPane pnlTab = new JTabbedPane();
    /**
     * Parameters singleton, fetched in jbInit; it supplies the current key and language and
     * receives the new ones.
     */
    Parameters param;
    /**
     * Holds either the JFrame or the modal JDialog created by the constructor; bParentIsFrame
     * tells which, and the handlers cast on that basis.
     */
    Object parentFrame;
    public boolean bExit = false;// true once the dialog has been disposed
    /**
     * Set by the constructor before jbInit runs, because jbInit needs it to label the Cancel
     * button as Exit in the standalone case.
     */
    boolean bParentIsFrame = true;
    // The panel gets no window events of its own, so the window's close box is handed on here.
    WindowAdapter closeBox = new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
            processWindowEvent(e);
        }
    };
    
    /**
     * A field rather than a local so that autoupdatePanel, jbInit and the OK handler all read the
     * same checkbox.
     */
    JCheckBox chkStartup = new JCheckBox(res.getString("Autocheck_for_updates"));
    AutoupdaterPreferences prefs = AutoupdaterPreferences.getInstance();
    /**
     * Read once when the dialog is built. The OK handler sets it to true after steering the user
     * to the update tab, so a later OK with a valid key finishes normally.
     */
    boolean autoupdateConfigured = prefs.isAutoCheckConfigured();
    
    /**
     * Tab position of the update panel, equal to the tab count before it is added: 1 with only the
     * license tab, 2 when a language tab exists. It stays 0 in demo mode.
     */
    private int autoUpdatePanelIndex;
    
    private static boolean DEMO = Preference.getTheInstance().isDemo();
    
    public PreferenceDialog(JFrame parent) 
    {
        // A null parent means standalone startup use, so bParentIsFrame is true exactly when no
        // frame is passed.
        bParentIsFrame = (parent == null);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try 
        {
            // Must run before pack, since pack sizes the window from the components jbInit adds.
            jbInit();            
            
            if(bParentIsFrame)// create without
                                                                // parent frame
            {
                JFrame fr = new JFrame(res.getString("License_and"));                
                fr.setIconImage(new ImageIcon(getClass().getResource("/icons/marketing_expert.gif")).getImage());
                parentFrame = fr;
                fr.getContentPane().add(this);
                fr.pack();
                // Centering uses the panel's own size after pack; for example, a 400x300 panel on
                // a 1920x1080 screen lands at (760, 390).
                Dimension ps = getSize();
                Dimension ss = Toolkit.getDefaultToolkit().getScreenSize();                
                fr.setLocation((ss.width - ps.width) / 2, (ss.height - ps.height) / 2);
                // The close box does not dispose the window but acts as Cancel/Exit, so leaving
                // goes through OK or Cancel/Exit, which go through dispose() and set bExit.
                fr.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                fr.addWindowListener(closeBox);
                fr.setResizable(false);                
                // For a JFrame this returns at once, so the constructor finishes with the window
                // still open and bExit becomes true only later.
                fr.setVisible(true);                
            } 
            else {
                JDialog fr = new JDialog(parent,res.getString("License_and"), true);
                parentFrame = fr;
                fr.getContentPane().add(this);
                fr.pack();
                Dimension ps = getSize();
                Dimension ss = Toolkit.getDefaultToolkit().getScreenSize();
                fr.setLocation((ss.width - ps.width) / 2, (ss.height - ps.height) / 2);
                fr.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                fr.addWindowListener(closeBox);
                fr.setResizable(false);                
                // The dialog is modal, so this call blocks until dispose() closes it, and the
                // constructor returns only after the user is done.
                fr.setVisible(true);
            }
        } 
        catch(Exception ex) 
        {            
            // Any exception while building or showing is only printed, and the constructor still
            // returns normally.
            ex.printStackTrace();
        }
        
    }
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel6 = new JLabel();

    private void jbInit() throws Exception 
    {
        // Fetched first because the serial panel and the language preselection below both read
        // from it.
        param = Parameters.getTheInstance();
        pnlMain.setLayout(borderLayout1);
        pnlLicenseMain.setLayout(new BorderLayout());
        invalidSerialPnl.setLayout(gridBagLayout1);
        jLabel1.setText(res.getString("Serial_number_is_not"));
        jLabel2.setText(res.getString("If_you_continue_the"));
        jLabel3.setText(res.getString("If_in_doubt_contact"));
        jLabel4.setText(res.getString("Continue_"));
        jLabel5.setText("<html><body><u><i>support@vendor.example</i></u></body></html>");
        jLabel5.setForeground(Color.blue);
        jLabel5.addMouseListener(new PreferenceDialog_invalidSerialPnl_mouseAdapter(this));
        restartPnl.setLayout(gridBagLayout2);
        jLabel6.setText(res.getString("You_must_restart_the"));
        // Preloads the key field with the key currently stored in Parameters.
        pnlLicenseKeyBorder = new SerialNumberPnl(param.getCipher());
        pnlLicenseKeyFlow.add(pnlLicenseKeyBorder);
        pnlLicenseMain.add(pnlLicenseKeyFlow, BorderLayout.CENTER);
        lblLicenseTitle.setText(res.getString("Enter_license_key"));
        lblLicenseTitle.setPreferredSize(new Dimension(lblLicenseTitle.getPreferredSize().width, 50));
        lblLicenseTitle.setHorizontalAlignment(SwingConstants.CENTER);
        pnlLicenseMain.add(lblLicenseTitle, BorderLayout.NORTH);
        pnlTab.add(res.getString("License"), pnlLicenseMain);
        // add languages
        String[] langs = Preference.getAvailableLanguagesStrings();
        
        // With a single language no language tab is added, and the OK handler uses langs[0]
        // directly.
        if(langs.length>1)// there are different available languages
        {
            pnlLangMain.setLayout(new BorderLayout());
            lblLangTitle.setText(res.getString("Choose_language"));
            lblLangTitle.setPreferredSize(new Dimension(lblLangTitle.getPreferredSize().width, 50));
            lblLangTitle.setHorizontalAlignment(SwingConstants.CENTER);
            pnlLangMain.add(lblLangTitle, BorderLayout.NORTH);
            pnlTab.add(res.getString("Language"), pnlLangMain);
            pnlLangCentral.setLayout(new GridBagLayout());
            // Buttons are added in array order, so component i of pnlLangCentral shows langs[i];
            // the OK handler walks the components in that same order.
            for(int i = 0; i < langs.length; i++)
            {
                JRadioButton cb = new JRadioButton(langs[i]);
                grpLang.add(cb);
                pnlLangCentral.add(cb, new GridBagConstraints(0, i, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            }
            ((JRadioButton)pnlLangCentral.getComponent(Preference.getAvailableLangIndex(param.getLanguage()))).setSelected(true);
            // wrap panel so the radio buttons stay at the top
            JPanel parasite= new JPanel(new BorderLayout());
            parasite.add(pnlLangCentral, BorderLayout.NORTH);
            pnlLangMain.add(parasite, BorderLayout.CENTER);
        }        
        pnlMain.add(pnlTab, BorderLayout.CENTER);
        btnOK.setText(res.getString("OK"));
        btnOK.addActionListener(new btnOK_actionAdapter(this));
        pnlButtons.add(btnOK, null);
        // The label is Exit in startup mode, where the handler ends the application, and Cancel in
        // modal mode, where it only closes the dialog.
        btnCancel.setText(bParentIsFrame ? res.getString("Exit") : res.getString("Cancel"));
        btnCancel.addActionListener(new btnCancel_actionAdapter(this));
        pnlButtons.add(btnCancel, null);
        pnlMain.add(pnlButtons, BorderLayout.SOUTH);
        add(pnlMain);
        // Layout of the invalid-key message: rows 0, 1 and 3 span two columns, while row 2 puts
        // the contact text and the mail label side by side.
        invalidSerialPnl.add(jLabel1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        invalidSerialPnl.add(jLabel2, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        invalidSerialPnl.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        invalidSerialPnl.add(jLabel4, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        invalidSerialPnl.add(jLabel5, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        restartPnl.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    
        // The update tab exists only outside demo mode; in demo mode the OK handler's finishing
        // branch is taken, so autoUpdatePanelIndex is never used there.
        if(!IPreferences.getInstance().isDemo()){
            autoUpdatePanelIndex = pnlTab.getTabCount();
            pnlTab.setSelectedIndex(0);
            // Added after index 0 is selected, so the license tab stays in front.
            pnlTab.add(autoupdatePanel(), res.getString("LiveUpdate"));
            // IF this preference dialogue is a start up dialogue(modal) AND 
            // autoupdate has not been configured then disable autoupdate tab
            if( bParentIsFrame && !autoupdateConfigured){
                pnlTab.setEnabledAt(autoUpdatePanelIndex, false);
            }
            // Syncs the checkbox with the stored setting. setSelected fires no ActionEvent, so
            // nothing is saved at this point.
            boolean autocheck = prefs.autoCheckForUpdateAtStartup();
            chkStartup.setSelected(autocheck);
        }
    }
    
    
    /**
     * Builds the update tab: the shared chkStartup checkbox above two buttons that open the
     * network settings dialog and the info dialog, each owned by parentFrame.
     */
    private JPanel autoupdatePanel(){
        // BUTTONS
        JButton btnConfigure = new JButton(res.getString("Configure_network"));
        JButton btnHelp = new JButton(res.getString("What_is_liveUpdate"));
        
        // Help Icons
        ImageIcon helpIcon = new ImageIcon(getClass().getResource("/com/melnodor/util/autoupdate/images/help.png"));
        ImageIcon helpIconOver = new ImageIcon(getClass().getResource("/com/melnodor/util/autoupdate/images/help_over.png"));
        // Network config Icons
        ImageIcon networkConfigIcon = new ImageIcon(getClass().getResource("/com/melnodor/util/autoupdate/images/network.png"));
        ImageIcon networkConfigIconOver = new ImageIcon(getClass().getResource("/com/melnodor/util/autoupdate/images/network_over.png"));

        btnConfigure.setIcon(networkConfigIcon);
        btnConfigure.setRolloverEnabled(true);
        btnConfigure.setRolloverIcon(networkConfigIconOver);
        btnConfigure.setRolloverSelectedIcon(networkConfigIconOver);
        
        btnHelp.setIcon(helpIcon);
        btnHelp.setRolloverEnabled(true);
        btnHelp.setRolloverIcon(helpIconOver);
        btnHelp.setRolloverSelectedIcon(helpIconOver);
        
        // autoupdate panel
        JPanel autoupdatePanel = new JPanel();
        autoupdatePanel.setLayout(new GridBagLayout());
        autoupdatePanel.add(chkStartup, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        autoupdatePanel.add(btnConfigure, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        autoupdatePanel.add(btnHelp, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // Listeners
        chkStartup.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                // Turning the option on without network settings first sends the user through the
                // settings dialog. If they don't confirm it, the checkbox is cleared again before
                // saving.
                if(chkStartup.isSelected()&& !prefs.isNetworkSettingsConfigured()){
                    JOptionPane.showMessageDialog((Window)parentFrame, res.getString("Please_configure_msg"));
                    NetworkSettingsConfuguratorDlg dlgConfig = null;
                    if(parentFrame instanceof JDialog) dlgConfig = new NetworkSettingsConfuguratorDlg((JDialog)parentFrame, false);
                    else dlgConfig = new NetworkSettingsConfuguratorDlg((JFrame)parentFrame, false);
                    dlgConfig.setVisible(true);
                    if(!dlgConfig.isConfirmed()){
                        // user didn't configure network settings so uncheck auto check
                        // for updates at start up check box
                        chkStartup.setSelected(false);
                    }
                }
                // Each click is saved straight away, whether the user later presses OK or Cancel.
                prefs.setAutoCheckForUpdateAtStartup(chkStartup.isSelected());
                prefs.saveProperties();
            }
        });
        
        btnConfigure.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                NetworkSettingsConfuguratorDlg dlgConfig = null;
                if(parentFrame instanceof JDialog) dlgConfig = new NetworkSettingsConfuguratorDlg((JDialog)parentFrame, false);
                else dlgConfig = new NetworkSettingsConfuguratorDlg((JFrame)parentFrame, false);
                dlgConfig.setVisible(true);
            }
        });
        btnHelp.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                InfoDialog dlgInfo = null;
                if(parentFrame instanceof JDialog) dlgInfo = new InfoDialog((JDialog)parentFrame);
                else dlgInfo = new InfoDialog((JFrame)parentFrame);
                dlgInfo.setVisible(true);
                
            }
        });
        autoupdatePanel.setEnabled(false);
        return autoupdatePanel;
    }
    /*
     * OK button pressed: apply license key and language.
     */
    void btnOK_actionPerformed(ActionEvent e) 
    {   
        // 1. Read old license key
        String oldSerNumber = null;
        try 
        {
            oldSerNumber = param.getCipher();
            // An unset key becomes the empty string, so the comparison below cannot fail on null
            // and an empty old key never counts as unchanged.
            if(oldSerNumber == null) oldSerNumber = "";
        } 
        catch(Exception ex) 
        {            
            ex.printStackTrace();
        }
        // 2. Read the new license key
        String newSerNumber = pnlLicenseKeyBorder.getSerialNumber();
        // 3. Read the language setting
        int langIndex = 0;
        String[] langs = Preference.getAvailableLanguagesStrings();
        if(langs.length>1)// multilingual case 
        {
            for(int i = 0; i < langs.length; i++){
                if(((JRadioButton)pnlLangCentral.getComponent(i)).isSelected()){
                    // Maps the button label back to a language index through Preference instead of
                    // using the loop position i.
                    langIndex = Preference.getLangIndex(((JRadioButton)pnlLangCentral.getComponent(i)).getText());
                    break;
                }
            }
        }
        else // single language apps
        {
            langIndex = Preference.getLangIndex(langs[0]);
        }        
        // 4 Try any update choices to determine their correctness
        
        // if old and new serial numbers equal and langIndex equal do nothing ,                
        // just dispose dialog
        if(!oldSerNumber.equals("") && oldSerNumber.equals(newSerNumber) && param.getLanguage() == langIndex && !bParentIsFrame)
        {
            // Example: the stored key equals the typed key, the language is unchanged, and the
            // dialog was opened from the application, so nothing is stored and the dialog just
            // closes. At startup this shortcut never applies.
            dispose();
            return;
        }
        
        // otherwise we must recompute everything:
        if(Preference.getTheInstance().addNewCipher(newSerNumber)) // serial number is valid. setup
                                                                    // language too
        {    
            // Reached only when addNewCipher accepted the new key, so the language is stored only
            // together with a valid key.
            param.setLanguage(langIndex);
            // In demo mode, or once updates are configured, the dialog finishes here; otherwise
            // the first OK leads to the update tab instead.
            if(IPreferences.getInstance().isDemo() || autoupdateConfigured){// demo, or autoupdate already configured: finish now
                // inform the user that a restart is required
                if(! bParentIsFrame) // not during the startup
                {
                    // Inside the running application the new language takes effect only after a
                    // restart, which this message announces.
                    JOptionPane.showMessageDialog(this, restartPnl, res.getString("Restart_required"), JOptionPane.INFORMATION_MESSAGE); 
                }
                else{ // this is a start up. update locale.
                    try{
                        // At startup the default locale is switched now, so resource bundles
                        // looked up later without an explicit locale follow the chosen language.
                        Locale.setDefault( new Locale(param.getLanguageString()));
                    } catch (Exception ex1){
                        ex1.printStackTrace();
                    }
                }
                dispose();// we're done
                return;
            } else{
                if (!autoupdateConfigured){
                    InfoDialog infoDialog = null;
                    if(parentFrame instanceof JDialog) infoDialog = new InfoDialog((JDialog)parentFrame,true);
                    else infoDialog = new InfoDialog((JFrame)parentFrame,true);
                    infoDialog.setDisplayLegalInformationText();
                    // The info dialog is shown first; after it, every tab before the update tab is
                    // disabled and the update tab is selected.
                    infoDialog.setVisible(true);
                    // disable all tabs except for autoupdate tab
                    for(int i=(autoUpdatePanelIndex - 1) ;i >= 0;i--){
                        // Disables each tab below the update tab; for example, indices 1 and 0
                        // when the update tab is at 2.
                        pnlTab.setEnabledAt(i, false);
                    }
                    pnlTab.setEnabledAt(autoUpdatePanelIndex, true);
                    this.pnlTab.setSelectedIndex(autoUpdatePanelIndex);
                    // Marks the step as done, so the next OK with a valid key takes the finishing
                    // branch and closes the dialog.
                    autoupdateConfigured = true;
                    prefs.setAutoCheckForUpdateAtStartup(chkStartup.isSelected());
                    prefs.saveProperties();
                    return; // keep the dialog open on the autoupdate tab
                }
            }
        }
        else
        // invalid key, ask user if continue or reenter
        {
            // If the confirm dialog is closed without an answer, neither branch below runs and the
            // dialog stays open with the typed key.
            int iOk = JOptionPane.showConfirmDialog(this, invalidSerialPnl, res.getString("Continue_"), JOptionPane.YES_NO_OPTION);
            if(iOk == JOptionPane.YES_OPTION) // user wishes to proceed with invalid license number.
            // In this case serial number and language are stored
            // and the application exits.
            {
                try 
                {
                    // The key is stored even though it failed validation, together with the chosen
                    // language.
                    param.setCipher(newSerNumber);
                    param.setLanguage(langIndex);
                } 
                catch(Exception ex) 
                {                    
                    ex.printStackTrace();
                }
                // Ends the process even if storing failed, since that failure is only printed.
                System.exit(0);
                return;
            }
            if(iOk == JOptionPane.NO_OPTION)
            // user prefers to reenter. Set back old Cipher
            {
                // The old key is handed back to Preference after the failed attempt with the new
                // one, and the dialog stays open for another try.
                Preference.getTheInstance().addNewCipher(oldSerNumber);
            }
        }
    }
    
    /**
     * Closes whichever window the constructor created and only then sets bExit, so the flag turns
     * true after the window is gone.
     */
    private void dispose()
    {
        if(bParentIsFrame) 
            ((JFrame)parentFrame).dispose();
        else 
            ((JDialog)parentFrame).dispose();
        bExit = true;
    }
    
    
    /**
     * Serves both the Cancel/Exit button and the close box; at startup it ends the whole process
     * instead of just closing the window.
     */
    void btnCancel_actionPerformed(ActionEvent e) 
    {
        if(!bParentIsFrame) // issued from the app
            dispose();
        else // issued at the startup, exit application
            System.exit(0);
    }
    
    /**
     * Hover feedback for the mail label: red text with a hand cursor while the pointer is over it,
     * back to blue when it leaves.
     */
    void invalidSerialPnl_mouseEntered(MouseEvent e) 
    {
        jLabel5.setForeground(Color.red);
        jLabel5.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }
    void invalidSerialPnl_mouseExited(MouseEvent e) 
    {
        jLabel5.setForeground(Color.blue);
        jLabel5.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        
    }
    
    /**
     * Opens a mail message to the support address through RuntimeOS; any failure is only printed.
     */
    void invalidSerialPnl_mousePressed(MouseEvent e) 
    {
        try 
        {
            RuntimeOS.getInstance().mailTo("support@vendor.example");
        } 
        catch(Exception ex) 
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Only WINDOW_CLOSING is acted on; other event types are ignored and nothing is passed on to
     * the superclass.
     */
    protected void processWindowEvent(WindowEvent e){
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            btnCancel_actionPerformed(null);
        }
    }
    
}
