/*
 * Runs the application's startup sequence. jbInit sets the default locale from Parameters, waits
 * for a valid Preference, may show a nag screen, works out the professional and expired flags, and
 * installs tree and dialog icons in UIManager. The constructor then gets the MainFrame and keeps
 * it disabled while the demo text, the registration dialog and the update check run. It opens the
 * navigator if allowed and then re-enables the frame. start prepares the look and feel and shared
 * services before it constructs MainApp.
 */
package com.melnodor.mm.main;

import com.melnodor.buglogger.main.MelnodorLogger;
import com.melnodor.demo.NagScreen;
import com.melnodor.mm.lib.AdvancedTextPane;
import com.melnodor.mm.lib.MelnodorTheme;
import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.lib.Preference;
import com.melnodor.mm.lib.PreferenceDialog;
import com.melnodor.mm.lib.keyvalidator.SerialPreferencesImpl;
import com.melnodor.mm.wizardLibrary.MasterChangeListener;
import com.melnodor.util.autoupdate.AutoupdaterPreferences;
import com.melnodor.util.autoupdate.main.CheckForUpdateFrame;
import com.melnodor.util.pref.IPreferences;
import com.melnodor.util.runtime.RuntimeOS;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

public class MainApp {

    static ResourceBundle res = ResourceBundle.getBundle(
    "com.melnodor.mm.main.Res");
    /**
     * Null until the constructor has fetched the MainFrame instance.
     */
    private static MainFrame frame;
    private Parameters parameters;
    private Preference preference;

    public MainApp() {
        try {
            jbInit();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        frame = MainFrame.getInstance();

        
        try {
            frame.newAnalysis();
            frame.afterDlialogs();
        } catch (Exception ex1) {
            ex1.printStackTrace();
        }

        frame.cardLayout.show(frame.getContentPane(), "start");
        frame.setVisible(true);
        // Disabled so the user cannot work in the frame while the startup dialogs below are still
        // pending.
        frame.setEnabled(false);

        if (Preference.getTheInstance().isDemo()) {
            JScrollPane sp = new JScrollPane();
            sp.setPreferredSize(new Dimension(600, 400));
            AdvancedTextPane txt = new AdvancedTextPane();
            txt.setEditable(false);

            // Only German and French have their own page; any other default language uses the
            // English one.
            String lang = "en";
            if (Locale.getDefault().getLanguage().equals("de")) {
                lang = "de";
            }
            if (Locale.getDefault().getLanguage().equals("fr")) {
                lang = "fr";
            }
            try {
                txt.setPage(getClass().getResource("/com/melnodor/mm/main/demo_" + lang + ".html"));
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }

            sp.getViewport().add(txt);
            JOptionPane.showMessageDialog(frame, sp);
        }


        frame.showRegisterDialog(false, frame);

        Parameters param = Parameters.getTheInstance();
        CheckForUpdateFrame frm = null;
        if (!Preference.getTheInstance().isDemo()) {
            frm = CheckForUpdateFrame.checkForUpdate(frame);
            // Polls every 300 ms and holds this thread until the updater reports that its check
            // has finished.
            while (!frm.isCheckFinished()) {
                try {
                    Thread.sleep(300);
                    Thread.yield();
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }

        boolean show;
        // The navigator may open only when no update check ran, or when the update check will not
        // start the registrator.
        if (frm==null) show=true;
        else     show = !frm.isWillStartRegistrator();

        try {
            // Reads the same "navigator" key that the navigator's check box writes, with "Y" as
            // the default.
            if (param.getAsString("navigator", "Y").equals("Y") && show) {
                frame.switchNavigatorOn();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        frame.setEnabled(true);
        frame.requestFocus();
        // Runs after the startup analysis is created: it sends false to the change listener and
        // disables Save As.
        MasterChangeListener.getInstance().throwGotToSaveEvent(false);
        frame.analysisSaveAsMenuItem.setEnabled(false);
        frame.toFront();
    }

    private void jbInit() throws Exception {


        parameters = Parameters.getTheInstance();
        String lang = parameters.getLanguageString();

        // Makes the stored language the JVM default locale.
        Locale.setDefault(new Locale(lang));

        preference = Preference.getTheInstance();
        Preference.setCipher(parameters.getCipher());


        // Shows the preference dialog and polls its bExit flag every 500 ms; startup continues
        // only once the dialog has set the flag.
        if (!preference.isValid()) {
            PreferenceDialog p = new PreferenceDialog(null);
            while (!p.bExit) {
                try {
                    Thread.sleep(500);
                    Thread.yield();
                } catch (InterruptedException ex1) {
                    ex1.printStackTrace();
                }
            }
        }

        // In demo mode, a nag screen that returns false ends the process before any frame is
        // built.
        if (preference.isDemo() && !NagScreen.showNag(
        Toolkit.getDefaultToolkit().getImage(getClass().getResource(
        "/icons/marketing_expert.gif")),
        res.getString("Marketing_Manager"))) {
            System.exit(0);
        }


        preference.calcParameters();
        try {
            // FIRST_RUN is written once, on the first run that has a cipher, and is never
            // overwritten afterwards.
            if (parameters.getAsDate("FIRST_RUN") == null &&
            parameters.getCipher() != null) {
                parameters.setAsDate("FIRST_RUN", new Date());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Any feature mask other than 2 counts as professional.
        parameters.setProfessional(Preference.getTheInstance().getFeatureMask() !=
        2);

        // The remaining time is trial days × 86,400,000 ms − now + FIRST_RUN. The 24L makes the
        // product a long, since 30 days is 2,592,000,000 ms, which is beyond the int range. With a
        // 30-day trial and FIRST_RUN 31 days ago, the result is −86,400,000, so expired becomes
        // true. A null FIRST_RUN throws; the exception is printed and the flag is left unchanged.
        try {
            // remaining trial time in milliseconds
            long expIndex = Preference.getTheInstance().getTrialPeriod() *
            24L * 60L * 60L * 1000L
                - new Date().getTime()
                + parameters.getAsDate("FIRST_RUN").getTime();
            parameters.setExpired(expIndex <= 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ImageIcon leafIcon = new ImageIcon( (getClass().getResource(
        "/icons/tree_leaf.png")));
        ImageIcon nodeOnIcon = new ImageIcon( (getClass().getResource(
        "/icons/tree_node_on.png")));
        ImageIcon nodeOffIcon = new ImageIcon( (getClass().getResource(
        "/icons/tree_node_off.png")));

        ImageIcon errorIcon = new ImageIcon( (getClass().getResource(
        "/icons/alert_error.png")));
        ImageIcon helpIcon = new ImageIcon( (getClass().getResource(
        "/icons/alert_help.png")));
        ImageIcon infoIcon = new ImageIcon( (getClass().getResource(
        "/icons/alert_info.png")));
        ImageIcon worningIcon = new ImageIcon( (getClass().getResource(
        "/icons/alert_warning.png")));

        // These UIManager defaults apply to trees and option panes created afterwards, so they are
        // set before the constructor builds the frame.
        UIManager.put("Tree.leafIcon", leafIcon);
        UIManager.put("Tree.closedIcon", nodeOffIcon);
        UIManager.put("Tree.openIcon", nodeOnIcon);
        UIManager.put("OptionPane.errorIcon", errorIcon);
        UIManager.put("OptionPane.questionIcon", helpIcon);
        UIManager.put("OptionPane.informationIcon", infoIcon);
        UIManager.put("OptionPane.warningIcon", worningIcon);

    }

    public static void start(String[] args) {

        System.err.println("JAVA version = " +
        System.getProperty("java.version"));

        try {
            // The Plastic theme and look and feel are set before any Swing component is created.
            // On Mac, the system look is kept and the menu bar moves to the top of the screen.
            if (!IPreferences.IS_MAC) {
                PlasticLookAndFeel.setMyCurrentTheme(new MelnodorTheme());
                UIManager.setLookAndFeel(
                    "com.jgoodies.looks.plastic.PlasticLookAndFeel");
            } else {
                System.setProperty("apple.laf.useScreenMenuBar","true");
                System.setProperty("apple.awt.showGrowBox", "false");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        MelnodorLogger.init();


        // Gives the program properties and serial preferences to the updater and runtime
        // singletons before MainApp runs the update check.
        AutoupdaterPreferences.getInstance().setProgramProperties(IPreferences.getInstance().getProgramProperties());
        RuntimeOS.getInstance().setSerailPrefs(SerialPreferencesImpl.getInstance());

        new MainApp();
    }

    /**
     * Returns null until the MainApp constructor has run.
     */
    public static MainFrame getFrame() {
        return frame;
    }
}
