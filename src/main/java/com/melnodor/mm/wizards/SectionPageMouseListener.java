/*
 * Treats a mouse release in an HTML editor pane as a click on a link. It reads the anchor
 * attribute of the current character run and acts on its href. "next" advances the main frame's
 * wizard. "help" opens the help topics and points the help browser to a language-specific page.
 * Any other href is shown in a message dialog. Every other mouse event is ignored.
 */
package com.melnodor.mm.wizards;

import com.melnodor.mm.main.MainFrame;
import com.melnodor.util.pref.IPreferences;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

public class SectionPageMouseListener implements java.awt.event.MouseListener
{
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.wizards.Res");

    JEditorPane pane = null;

    public SectionPageMouseListener(JEditorPane p)
    {
        pane = p;
    }
    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
        // The cast requires the pane to use an HTMLEditorKit, as both section pages set up; the
        // kit's current character run decides which link, if any, was hit.
        Element elem =
              ((HTMLEditorKit) pane.getEditorKit()).getCharacterAttributeRun();
            if (elem.getAttributes().
                getAttribute(HTML.Tag.A) != null)
            {
                SimpleAttributeSet sas =(SimpleAttributeSet)
                        (elem.getAttributes().getAttribute(HTML.Tag.A));

                if (sas == null)
                    return;
                if (sas.getAttribute(HTML.Attribute.HREF) == null)
                    return;
                String href = sas.getAttribute(HTML.Attribute.HREF).toString();

                MainFrame mainFrame = MainFrame.getInstance();
                if(href.equals("next"))
                {
                    // The handler is passed a null event, so it must not depend on its
                    // ActionEvent.
                    mainFrame.nextButton_actionPerformed(null);
                }
                else if (href.equals("help"))
                {
                    mainFrame.helpTopicsMenuItem.doClick();
                    // hb can be null here; in that case only the help-topics menu action runs, and
                    // no page is selected.
                    if (mainFrame.hb != null)
                    {
                        try
                        {
                            String path = "file:///" + System.getProperty( "user.dir" )
                                + "/resources/"+(IPreferences.IS_MAC ? "macos/" : "")+java.util.Locale.getDefault().getLanguage()+"/help/Analysis_Wizard.htm";
                            mainFrame.hb.setCurrentURL(new URL(path));
                        }
                        catch (MalformedURLException ex){ }
                    }
                }
                else JOptionPane.showMessageDialog(null, href);
            }
    }
}
