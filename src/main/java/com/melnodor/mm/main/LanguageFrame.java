/*
 * Shows a fixed-size, centred window where the user picks the working language from the list that
 * Preference supplies, with one radio button per entry. Picking a button stores that language's
 * index in iLang and enables OK. OK writes the index to the shared Parameters instance, makes the
 * matching locale the JVM default and disposes the window. Close, or the window's close box, ends
 * the whole process.
 */
package com.melnodor.mm.main;

import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.lib.Preference;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class LanguageFrame extends JFrame implements ActionListener {
    /**
     * The bundle is loaded once, at class initialization, for the default locale of that moment; a
     * locale set later does not change these labels.
     */
    static ResourceBundle res = ResourceBundle.getBundle(
    "com.melnodor.mm.main.Res");
    JLabel lblChooseLang = new JLabel();
    JPanel pnlLang = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    ButtonGroup grpLang = new ButtonGroup();
    JPanel btnPnl = new JPanel();
    JButton btnOK = new JButton();
    JButton btnClose = new JButton();
    /**
     * Becomes true only after OK has stored a language and disposed the window.
     */
    boolean closed = false;
    /**
     * Holds the index that Preference.getLangIndex returns for the selected button; it stays -1
     * until a radio button is picked.
     */
    int iLang = -1;

    JPanel pnlLangLabel = new JPanel();

    public LanguageFrame() {
        try {
            setTitle(res.getString("Marketing_Manager"));
            setIconImage(getToolkit().getImage(
            getClass().getResource("/icons/marketing_expert.gif")));

            jbInit();
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            int w = 320;
            int h = 190;
            // Centres a 320 by 190 window: on a 1920 by 1080 screen the origin is (800, 445).
            setBounds( (dim.width - w) / 2, (dim.height - h) / 2, w, h);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the close box to the Close handler, so closing the window exits the application
     * instead of leaving it with no language chosen.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == e.WINDOW_CLOSING) {
            btnClose_actionPerformed(null);
        }
    }

    /**
     * Component initialization
     *
     * @throws java.lang.Exception
     */
    void jbInit() throws Exception {
        getContentPane().setLayout(new BorderLayout());
        setResizable(false);

        getContentPane().add(btnPnl, BorderLayout.SOUTH);
        btnOK.setText(res.getString("OK"));
        btnOK.addActionListener(new LanguageFrame_btnOK_actionAdapter(this));
        // OK starts disabled, and only actionPerformed enables it, so OK cannot run before iLang
        // has been set from a selection.
        btnOK.setEnabled(false);
        btnClose.setText(res.getString("Close"));
        btnClose.addActionListener(new LanguageFrame_btnClose_actionAdapter(this));
        btnPnl.add(btnOK, null);
        btnPnl.add(btnClose, null);

        getContentPane().add(pnlLangLabel, BorderLayout.NORTH);
        pnlLangLabel.add(lblChooseLang, null);
        lblChooseLang.setText(res.getString("Choose_the_working"));
        lblChooseLang.setHorizontalAlignment(SwingConstants.CENTER);

        getContentPane().add(pnlLang, BorderLayout.CENTER);

        String[] langs = Preference.getAvailableLanguagesStrings();

        pnlLang.setLayout(gridBagLayout1);
        // Each button's action command is its display string, which actionPerformed turns back
        // into an index. Row i of the grid holds entry i, aligned left, and the shared ButtonGroup
        // allows only one choice.
        for (int i = 0; i < langs.length; i++) {
            JRadioButton langRadioBtn = new JRadioButton(langs[i]);
            langRadioBtn.setActionCommand(langs[i]);
            langRadioBtn.addActionListener(this);
            grpLang.add(langRadioBtn);
            pnlLang.add(langRadioBtn, new GridBagConstraints(0, i, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE
                    , new Insets(0, 0, 0, 0), 0, 0));
        }
    }

    void btnOK_actionPerformed(ActionEvent e) {
        Parameters parameters = Parameters.getTheInstance();
        parameters.setLanguage(iLang);
        try {
            // Any failure in building or setting the locale is swallowed, so the window still
            // closes and the chosen index stays stored even if the default locale is unchanged.
            Locale.setDefault(new Locale(parameters.getLanguageString()));
        } catch (Exception ex) {
        }
        dispose();
        closed = true;
    }

    void btnClose_actionPerformed(ActionEvent e) {
        // Ends the process with status 0 without storing any language.
        System.exit(0);
    }

    public void actionPerformed(ActionEvent e) {
        // Turns the selected button's label back into its language index.
        iLang = Preference.getLangIndex(e.getActionCommand());
        btnOK.setEnabled(true);
    }

}
