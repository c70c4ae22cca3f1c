/*
 * Wipes ~/.melnodor, starts the demo edition once for the class and checks its navigator. It
 * covers the page loaded at start-up, the topic buttons, the links on each topic page and what
 * they open, and the show-next-time box, which writes the navigator parameter as N or Y. waitPage
 * polls because pages load in the background. follow fires link activations on the event thread,
 * as a click would.
 */
package com.melnodor.mm.main;

import static org.junit.Assert.*;

import com.melnodor.mm.Gui;
import com.melnodor.mm.lib.Parameters;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The navigator of the running demo edition, shown at start-up and from Help > Navigator. */
public class NavigatorTest {

    static MainFrame f;

    @BeforeClass
    public static void startDemo() {
        // Deleting the settings folder first means no navigator value from an earlier run decides
        // whether the navigator shows at start-up.
        Gui.delete(new File(Gui.HOME, ".melnodor"));
        f = Gui.startDemo();
    }

    @AfterClass
    public static void tearDown() {
        Gui.closeAll();
    }

    @Test
    public void topicsLinksAndShowNextTime() throws Exception {
        final MMNavigator nav = f.navigator;
        final JEditorPane viewer = (JEditorPane) nav.getViewer();
        assertTrue("shown at start-up", nav.isShowing());
        waitPage(viewer, "wcmmdfu.htm");

        Gui.click(Gui.button(nav, "Analysis"));
        waitPage(viewer, "Analysis.htm");
        // follow returns the hrefs in document order after activating each one, and activating
        // openwizard is expected to switch the main window to its main card.
        assertEquals("[openwizard, openhelp]", follow(viewer).toString());
        assertTrue("openwizard started an analysis in the main card", f.pnlMain.isShowing());

        Gui.click(Gui.button(nav, "Resources"));
        waitPage(viewer, "Resources.htm");
        assertEquals("[openhelp, openglossary, openbusinessprocess]", follow(viewer).toString());
        assertEquals("[Bps.hs, Glossary.hs, MM_Help.hs]", HelpAndAboutTest.shownHelpSets(3).toString());

        // Unticking writes N immediately, before Close. Help > Navigator then reopens the
        // navigator with the box still clear, and ticking it again writes Y.
        Gui.click(nav.getShowCheckBox());
        assertEquals("N", Parameters.getTheInstance().getAsString("navigator", "?"));
        Gui.click(Gui.button(nav, "Close"));
        assertFalse(nav.isShowing());
        Gui.click(f.helpNavigatorMenuItem);
        assertTrue(nav.isShowing());
        assertFalse(nav.getShowCheckBox().isSelected());
        Gui.click(nav.getShowCheckBox());
        assertEquals("Y", Parameters.getTheInstance().getAsString("navigator", "?"));
    }

    /** Waits for the viewer to load the navigator page (pages load in the background). */
    static void waitPage(JEditorPane viewer, String page) {
        // Polls up to 50 times at 100 ms, about five seconds. String.valueOf copes with a null
        // page before one has loaded, and the assert below names the page actually shown if the
        // wait runs out.
        for (int i = 0; i < 50 && !String.valueOf(viewer.getPage()).endsWith("/navigator/documents/" + page); i++)
            Gui.sleep(100);
        assertTrue(String.valueOf(viewer.getPage()), viewer.getPage().getPath().endsWith("/navigator/documents/" + page));
    }

    /** Activates each link of the shown page, as a click on it does; returns their addresses. */
    static List<String> follow(final JEditorPane viewer) {
        final List<String> hrefs = new ArrayList<String>();
        HTMLDocument doc = (HTMLDocument) viewer.getDocument();
        // All hrefs are collected before any is activated, so activating one cannot change the
        // document while it is still being iterated.
        for (HTMLDocument.Iterator it = doc.getIterator(HTML.Tag.A); it.isValid(); it.next())
            hrefs.add(String.valueOf(it.getAttributes().getAttribute(HTML.Attribute.HREF)));
        for (final String href : hrefs)
            Gui.edt(new Runnable() {
                public void run() {
                    viewer.fireHyperlinkUpdate(new HyperlinkEvent(viewer, HyperlinkEvent.EventType.ACTIVATED, null, href));
                }
            });
        return hrefs;
    }
}
