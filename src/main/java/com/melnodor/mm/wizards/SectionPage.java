/*
 * Wizard section split vertically, with an HTML description on top and a nested DefaultWizard
 * (subWiz) below. Next and previous navigation is passed straight to subWiz. showPage only reloads
 * the description from "<reports path>/WizardPages/<page name>.html". Unlike SectionHeadPage, it
 * does not switch any card in the parent wizard. Both navigation flags always report false,
 * whatever state subWiz is in.
 */
package com.melnodor.mm.wizards;

import com.melnodor.mm.database.DBm;
import com.melnodor.mm.lib.AdvancedEditorPane;
import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.wizardLibrary.DefaultWizard;
import com.melnodor.mm.wizardLibrary.DefaultWizardSection;
import com.melnodor.mm.wizardLibrary.WizardPanel;
import com.melnodor.mm.wizardLibrary.WizardSection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.text.html.HTMLEditorKit;

public class SectionPage extends DefaultWizardSection implements WizardPanel
{
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.wizards.Res");

    JSplitPane contentSplitPane = new JSplitPane();
    /**
     * Created here and placed in the bottom of the split pane by jbInit; setSubWiz replaces it.
     */
    DefaultWizard subWiz = new DefaultWizard();

    /**
     * Stored and returned only; nothing in this class reads it.
     */
    private WizardSection parentSection;
    DBm dBm;
    JPanel descriptionPanel = new JPanel();
    JScrollPane descriptionScrollPane = new JScrollPane();
    AdvancedEditorPane descriptionEditorPane = new AdvancedEditorPane();
    BorderLayout borderLayout1 = new BorderLayout();
    javax.swing.text.html.HTMLEditorKit hTMLEditorKit = new javax.swing.text.html.HTMLEditorKit();
    Parameters param;
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public SectionPage()
    {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        dBm = DBm.getDataModule();
        param = Parameters.getTheInstance();
        this.setLayout(gridBagLayout1);
        contentSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        contentSplitPane.setBorder(null);
        descriptionEditorPane.setBackground(new Color(222, 235, 255));
        descriptionEditorPane.setBorder(BorderFactory.createEtchedBorder());
        descriptionEditorPane.setEditable(false);
        descriptionEditorPane.setEditorKit(hTMLEditorKit);
        descriptionEditorPane.addMouseListener(new SectionPageMouseListener(descriptionEditorPane));
        descriptionScrollPane.setBorder(null);
        descriptionPanel.setLayout(borderLayout1);
        descriptionPanel.setBorder(null);
        subWiz.setBorder(null);
        this.add(contentSplitPane,      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 5), 0, 0));
        // The description panel goes in the top pane and the sub-wizard in the bottom pane of the
        // vertical split.
        contentSplitPane.add(descriptionPanel, JSplitPane.TOP);
        contentSplitPane.add(subWiz, JSplitPane.BOTTOM);
        descriptionPanel.add(descriptionScrollPane,  BorderLayout.CENTER);
        descriptionScrollPane.getViewport().add(descriptionEditorPane, null);
    }

public DefaultWizard getSubWiz()
{
    return subWiz;
}

/**
 * Removes the current sub-wizard from the split pane before adding the new one. JSplitPane.RIGHT
 * and JSplitPane.BOTTOM are the same constant, so in this vertical split the replacement takes the
 * bottom pane.
 */
public void setSubWiz(DefaultWizard subWiz)
{
    if(this.subWiz!=null)
        contentSplitPane.remove(this.subWiz);
    this.subWiz = subWiz;
    contentSplitPane.add(subWiz, JSplitPane.RIGHT);
}

    /**
     * Any InvalidDataException thrown by the sub-wizard propagates unchanged to the caller.
     */
    public void switchNextPage() throws InvalidDataException
    {
        subWiz.switchNextPage();
    }

    public void switchPrevPage() throws InvalidDataException
    {
        subWiz.switchPrevPage();
    }

    public WizardSection getCurrentPage()
    {
        throw new UnsupportedOperationException("Method getCurrentPage() not yet implemented.");
    }

    public boolean isFwdSwEnabled()
    {
        return  false;
    }

    public boolean isRevSwEnabled()
    {
        return false;
    }

public WizardSection getParentSection()
{
    return parentSection;
}

public void setParentSection(WizardSection parentSection)
{
    this.parentSection = parentSection;
}

    public void showPage()
    {
        try
        {
            // A missing or unreadable page is printed as a stack trace, and the pane keeps its
            // previous content.
            URL pgUrl = this.getClass().getResource(param.getReportsPath() + "/WizardPages/" + cpd.getPageName() + ".html");
            descriptionEditorPane.setPage(pgUrl);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
