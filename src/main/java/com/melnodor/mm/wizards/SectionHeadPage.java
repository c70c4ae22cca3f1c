/*
 * Wizard section that shows a read-only HTML page and makes itself the visible card of its parent
 * wizard. showPage builds a resource path from the reports path, "/WizardPages/" and the page name
 * of cpd, then loads that page into the editor pane. It then shows this section in the wizard's
 * CardLayout under sectionContstraint. Links in the page are handled by SectionPageMouseListener.
 */
package com.melnodor.mm.wizards;

import com.melnodor.mm.lib.AdvancedEditorPane;
import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.wizardLibrary.DefaultWizard;
import com.melnodor.mm.wizardLibrary.DefaultWizardSection;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;

public class SectionHeadPage extends DefaultWizardSection
{
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.wizards.Res");

    JScrollPane descriptionScrollPane = new JScrollPane();
    AdvancedEditorPane descriptionEditorPane = new AdvancedEditorPane();
    javax.swing.text.html.HTMLEditorKit hTMLEditorKit = new javax.swing.text.html.HTMLEditorKit();
    /**
     * Must equal the name under which this section was added to the parent wizard's CardLayout;
     * Wizard1 uses "sectionHead" for both.
     */
    private String sectionContstraint;
    Parameters param;
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public SectionHeadPage()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        param = Parameters.getTheInstance();
        this.setLayout(gridBagLayout1);
        descriptionEditorPane.setBackground(new Color(222, 235, 255));
        descriptionEditorPane.setBorder(BorderFactory.createEtchedBorder());
        descriptionEditorPane.setEditable(false);
        descriptionEditorPane.setEditorKit(hTMLEditorKit);
        descriptionEditorPane.addMouseListener(new SectionPageMouseListener(descriptionEditorPane));
        descriptionScrollPane.setBorder(null);
        this.add(descriptionScrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        descriptionScrollPane.getViewport().add(descriptionEditorPane, null);
    }

    public void showPage()
    {
        try
        {
            // If the resource is missing, getResource returns null and setPage throws. That
            // exception, like any other here, is printed, and the card switch below is skipped.
            URL pgUrl = this.getClass().getResource(param.getReportsPath() + "/WizardPages/" + cpd.getPageName() + ".html");
            descriptionEditorPane.setPage(pgUrl);
            // Requires the parent wizard to be a DefaultWizard whose layout is a CardLayout;
            // otherwise the cast fails and ends up in the catch block.
            DefaultWizard wz = (DefaultWizard)getParentWizard();
            ((CardLayout)wz.getLayout()).show(wz, sectionContstraint);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public String getSectionContstraint()
    {
        return sectionContstraint;
    }

    public void setSectionContstraint(String sectionContstraint)
    {
        this.sectionContstraint = sectionContstraint;
    }
}
