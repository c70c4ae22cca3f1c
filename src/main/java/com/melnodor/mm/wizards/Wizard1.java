/*
 * Content panel that hosts a DefaultWizard of 50 pages built from two section components, section0
 * and sectionHead, which are added to the wizard as CardLayout cards. Each page descriptor maps an
 * index from 0 to 49 to one of those components and to a page name from page1 to page50. Many
 * pages therefore reuse the same component, which shows different HTML depending on the page name.
 * Entering and leaving the panel is forwarded to the current page's section. Changing the page
 * invalidates all charts, leaving revalidates their images, and the validation flags reach
 * section0 only.
 */
package com.melnodor.mm.wizards;

import com.melnodor.mm.charts.ChartsManager;
import com.melnodor.mm.database.DBm;
import com.melnodor.mm.main.ContentPanel;
import com.melnodor.mm.main.NavigationController;
import com.melnodor.mm.wizardLibrary.DefaultPageDescriptor;
import com.melnodor.mm.wizardLibrary.DefaultWizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.ResourceBundle;
import java.util.Vector;

public class Wizard1 extends ContentPanel
{
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.wizards.Res");

    DefaultWizard wiz1 = new DefaultWizard();
    SectionHeadPage sectionHead = new SectionHeadPage();
    Section0 section0 = new Section0();
    /**
     * Becomes the layout of wiz1, with the cards "section0" and "sectionHead".
     */
    CardLayout cardLayout1 = new CardLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    Vector pages = new Vector();
    DBm dBm;

    public Wizard1()
    {
        try
        {
            jbInit();
            postInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        dBm = DBm.getDataModule();
        this.setLayout(borderLayout1);
        this.setBorder(null);
        wiz1.setLayout(cardLayout1);
        section0.setParentWizard(wiz1);
        section0.setWzId(1);
        sectionHead.setParentWizard(wiz1);
        // Must match the card name given to sectionHead at the wiz1.add call below, because
        // SectionHeadPage.showPage shows its card by this name.
        sectionHead.setSectionContstraint("sectionHead");

        this.add(wiz1, BorderLayout.CENTER);
        wiz1.add(section0, "section0");
        wiz1.add(sectionHead, "sectionHead");
    }

    private void postInit()
    {
        // Each page name is the index plus one and is used by the sections to load "<name>.html".
        // sectionHead serves indices 0, 4, 15, 20, 23, 28, 37 and 44; section0 serves the other 42
        // pages.
        pages.add(new DefaultPageDescriptor(0, sectionHead, "page1"));
        pages.add(new DefaultPageDescriptor(1, section0, "page2"));
        pages.add(new DefaultPageDescriptor(2, section0, "page3"));
        pages.add(new DefaultPageDescriptor(3, section0, "page4"));
        pages.add(new DefaultPageDescriptor(4, sectionHead, "page5"));
        pages.add(new DefaultPageDescriptor(5, section0, "page6"));
        pages.add(new DefaultPageDescriptor(6, section0, "page7"));
        pages.add(new DefaultPageDescriptor(7, section0, "page8"));
        pages.add(new DefaultPageDescriptor(8, section0, "page9"));
        pages.add(new DefaultPageDescriptor(9, section0, "page10"));
        pages.add(new DefaultPageDescriptor(10, section0, "page11"));
        pages.add(new DefaultPageDescriptor(11, section0, "page12"));
        pages.add(new DefaultPageDescriptor(12, section0, "page13"));
        pages.add(new DefaultPageDescriptor(13, section0, "page14"));
        pages.add(new DefaultPageDescriptor(14, section0, "page15"));
        pages.add(new DefaultPageDescriptor(15, sectionHead, "page16"));
        pages.add(new DefaultPageDescriptor(16, section0, "page17"));
        pages.add(new DefaultPageDescriptor(17, section0, "page18"));
        pages.add(new DefaultPageDescriptor(18, section0, "page19"));
        pages.add(new DefaultPageDescriptor(19, section0, "page20"));
        pages.add(new DefaultPageDescriptor(20, sectionHead, "page21"));
        pages.add(new DefaultPageDescriptor(21, section0, "page22"));
        pages.add(new DefaultPageDescriptor(22, section0, "page23"));
        pages.add(new DefaultPageDescriptor(23, sectionHead, "page24"));
        pages.add(new DefaultPageDescriptor(24, section0, "page25"));
        pages.add(new DefaultPageDescriptor(25, section0, "page26"));
        pages.add(new DefaultPageDescriptor(26, section0, "page27"));
        pages.add(new DefaultPageDescriptor(27, section0, "page28"));
        pages.add(new DefaultPageDescriptor(28, sectionHead, "page29"));
        pages.add(new DefaultPageDescriptor(29, section0, "page30"));
        pages.add(new DefaultPageDescriptor(30, section0, "page31"));
        pages.add(new DefaultPageDescriptor(31, section0, "page32"));
        pages.add(new DefaultPageDescriptor(32, section0, "page33"));
        pages.add(new DefaultPageDescriptor(33, section0, "page34"));
        pages.add(new DefaultPageDescriptor(34, section0, "page35"));
        pages.add(new DefaultPageDescriptor(35, section0, "page36"));
        pages.add(new DefaultPageDescriptor(36, section0, "page37"));
        pages.add(new DefaultPageDescriptor(37, sectionHead, "page38"));
        pages.add(new DefaultPageDescriptor(38, section0, "page39"));
        pages.add(new DefaultPageDescriptor(39, section0, "page40"));
        pages.add(new DefaultPageDescriptor(40, section0, "page41"));
        pages.add(new DefaultPageDescriptor(41, section0, "page42"));
        pages.add(new DefaultPageDescriptor(42, section0, "page43"));
        pages.add(new DefaultPageDescriptor(43, section0, "page44"));
        pages.add(new DefaultPageDescriptor(44, sectionHead, "page45"));
        pages.add(new DefaultPageDescriptor(45, section0, "page46"));
        pages.add(new DefaultPageDescriptor(46, section0, "page47"));
        pages.add(new DefaultPageDescriptor(47, section0, "page48"));
        pages.add(new DefaultPageDescriptor(48, section0, "page49"));
        pages.add(new DefaultPageDescriptor(49, section0, "page50"));

        // The wizard gets the page list only after all 50 descriptors have been added.
        wiz1.setPages(pages);
        wiz1.setDBm(dBm);
    }

    public void onEnterPanel()
    {
        // Goes through the descriptor to its section, so the section that receives the call is the
        // one serving the current page.
        wiz1.getCurrentPageDescriptor().getSection().onEnterPage();
    }

    public void onLeavePanel() throws InvalidDataException
    {
        wiz1.getCurrentPageDescriptor().getSection().onLeavePage();
        // Runs only after onLeavePage returns; if that throws InvalidDataException, the images are
        // not validated.
        ChartsManager.getTheInstance().validateAllImages();
    }

    public int getCurrentPageIndex()
    {
        return wiz1.getCurrentPageIndex();
    }

    protected int getLastPageIndex()
    {
        // Hard-coded to match the 50 descriptors built in postInit, whose indices are 0 to 49; it
        // must change whenever pages are added or removed.
        return 49;
    }

    public void setPage(int pg) throws InvalidDataException
    {
        wiz1.switchToPage(pg);
        // Charts are invalidated only after a successful switch; if switchToPage throws, this line
        // is not reached.
        ChartsManager.getTheInstance().invalidateAll();
    }

    public void setPage(String url)
    {
        throw new UnsupportedOperationException("Method not yet implemented.");
    }

    public String getPageURL()
    {
        // Builds the wizard URL from the prefix followed by the page number of the current
        // descriptor.
        return NavigationController.URL_PREFIX_WIZARD+ wiz1.getCurrentPageDescriptor().getPageNo();
    }

    public void printPressed()
    {
        throw new UnsupportedOperationException("Method not yet implemented.");
    }

    public boolean isPageNumberingSupported()
    {
        return true;
    }

    public void setPerformingValidation(boolean performingValidation)
    {
        // Only section0 receives this flag, so pages served by sectionHead are not affected.
        section0.setPerformingValidation(performingValidation);
    }

    public void setSkipValidation(boolean b)
    {
        section0.setSkipValidation(b);
    }
}
