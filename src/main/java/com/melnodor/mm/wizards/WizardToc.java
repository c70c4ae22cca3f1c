/*
 * Builds the wizard's table of contents as a two-level tree of pages and keeps track of which page
 * the user is on and how far they have got. Each entry's URL is the wizard prefix plus its array
 * index, so navigating by URL can parse the number back. The last visited page and the furthest
 * reached page are static, so every instance shares them. The furthest page decides when the save
 * event is raised, and the database's completion flag overrides it. Both of these then drive which
 * navigation buttons are enabled.
 */
package com.melnodor.mm.wizards;

import com.melnodor.mm.browser.TocEntry;
import com.melnodor.mm.database.DBm;
import com.melnodor.mm.main.NavigationController;
import com.melnodor.mm.main.TocPanel;
import com.melnodor.mm.wizardLibrary.DefaultPageDescriptor;
import com.melnodor.mm.wizardLibrary.DefaultWizardSection;
import com.melnodor.mm.wizardLibrary.MasterChangeListener;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class WizardToc extends TocPanel {
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.wizards.Res");
  DefaultTreeModel tocModel;

  /**
   * The listener flag is set before the init steps run; any exception is only printed, which can
   * leave the tree partly built.
   */
  public WizardToc() {
    try {
      this.bRemoveListeners = true;
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void preInit() {
    String lang = Locale.getDefault().getLanguage();
    System.out.println("WizardToc lang: " + lang);
  }

  private void jbInit() throws Exception {
  }
  private void postInit() {
    final String PREFIX = NavigationController.URL_PREFIX_WIZARD;
    // The 50 slots match indices 0 to 49 used below; adding a page means enlarging the array and
    // keeping each URL suffix equal to its slot.
    toc = new TocEntry[50];
    tocModel = new DefaultTreeModel(this.rootNode = new DefaultMutableTreeNode(res.getString("Analysis_Wizard")));
    DefaultMutableTreeNode node = rootNode;
    // Section headings are pages too: they sit at 0, 4, 15, 20, 23, 28, 37 and 44, and their
    // children take the consecutive indices that follow.
    TocEntry hnode = toc[0] = new TocEntry(res.getString("Introduction"), PREFIX + "0");
    node.add(hnode);

    hnode.add(toc[1] = new TocEntry(res.getString("Enterprise_name"), PREFIX + "1"));
    hnode.add(toc[2] = new TocEntry(res.getString("Offering_name"), PREFIX + "2"));
    hnode.add(toc[3] = new TocEntry(res.getString("Competitive_offerings"), PREFIX + "3"));

    hnode = toc[4] = new TocEntry(res.getString("How_is_your_solution"), PREFIX + "4");
    node.add(hnode);
    hnode.add(toc[5] = new TocEntry(res.getString("Price"), PREFIX + "5"));
    hnode.add(toc[6] = new TocEntry(res.getString("Performance"), PREFIX + "6"));
    hnode.add(toc[7] = new TocEntry(res.getString("Features_Delivery"), PREFIX + "7"));
    hnode.add(toc[8] = new TocEntry(res.getString("Brand_recognition"), PREFIX + "8"));
    hnode.add(toc[9] = new TocEntry(res.getString("Reliability"), PREFIX + "9"));
    hnode.add(toc[10] = new TocEntry(res.getString("Serviceability"), PREFIX + "10"));
    hnode.add(toc[11] = new TocEntry(res.getString("Product_life_cycle"), PREFIX + "11"));
    hnode.add(toc[12] = new TocEntry(res.getString("Image"), PREFIX + "12"));
    hnode.add(toc[13] = new TocEntry(res.getString("Complexity_of"), PREFIX + "13"));
    hnode.add(toc[14] = new TocEntry(res.getString("Commercial_Risk"), PREFIX + "14"));

    hnode = toc[15] = new TocEntry(res.getString("How_do_your_customers"), PREFIX + "15");
    node.add(hnode);
    hnode.add(toc[16] = new TocEntry(res.getString("Price_sensitivity"), PREFIX + "16"));
    hnode.add(toc[17] = new TocEntry(res.getString("Price_awareness"), PREFIX + "17"));
    hnode.add(toc[18] = new TocEntry(res.getString("Perceived_differences"), PREFIX + "18"));
    hnode.add(toc[19] = new TocEntry(res.getString("Negotiating_strength"), PREFIX + "19"));

    hnode = toc[20] = new TocEntry(res.getString("How_do_the_product"), PREFIX + "20");
    node.add(hnode);
    hnode.add(toc[21] = new TocEntry(res.getString("Product_type"), PREFIX + "21"));
    hnode.add(toc[22] = new TocEntry(res.getString("Market_type"), PREFIX + "22"));

    hnode = toc[23] = new TocEntry(res.getString("Can_you_target_a"), PREFIX + "23");
    node.add(hnode);
    hnode.add(toc[24] = new TocEntry(res.getString("Consumer_Business"), PREFIX + "24"));
    hnode.add(toc[25] = new TocEntry(res.getString("Main_focus"), PREFIX + "25"));
    hnode.add(toc[26] = new TocEntry(res.getString("Competitive_scope"), PREFIX + "26"));
    hnode.add(toc[27] = new TocEntry(res.getString("Number_of_segments"), PREFIX + "27"));

    hnode = toc[28] = new TocEntry(res.getString("What_are_your"), PREFIX + "28");
    node.add(hnode);
    hnode.add(toc[29] = new TocEntry(res.getString("Market_share_relative"), PREFIX + "29"));
    hnode.add(toc[30] = new TocEntry(res.getString("Market_growth_rate"), PREFIX + "30"));
    hnode.add(toc[31] = new TocEntry(res.getString("Reputation"), PREFIX + "31"));
    hnode.add(toc[32] = new TocEntry(res.getString("Competitive_advantage"), PREFIX + "32"));
    hnode.add(toc[33] = new TocEntry(res.getString("Opportunity_for_cost"), PREFIX + "33"));
    hnode.add(toc[34] = new TocEntry(res.getString("Opportunity_to_add"), PREFIX + "34"));
    hnode.add(toc[35] = new TocEntry(res.getString("Customer_loyalty"), PREFIX + "35"));
    hnode.add(toc[36] = new TocEntry(res.getString("Promotional_ability"), PREFIX + "36"));

    hnode = toc[37] = new TocEntry(res.getString("How_friendly_is_your"), PREFIX + "37");
    node.add(hnode);
    hnode.add(toc[38] = new TocEntry(res.getString("Size_of_advantage"), PREFIX + "38"));
    hnode.add(toc[39] = new TocEntry(res.getString("Ways_to_obtain"), PREFIX + "39"));
    hnode.add(toc[40] = new TocEntry(res.getString("Threat_of_substitutes"), PREFIX + "40"));
    hnode.add(toc[41] = new TocEntry(res.getString("Access_to"), PREFIX + "41"));
    hnode.add(toc[42] = new TocEntry(res.getString("Ease_of_switching"), PREFIX + "42"));
    hnode.add(toc[43] = new TocEntry(res.getString("Potential_to"), PREFIX + "43"));

    hnode = toc[44] = new TocEntry(res.getString("Environment"), PREFIX + "44");
    node.add(hnode);
    hnode.add(toc[45] = new TocEntry(res.getString("Cultural_changes"), PREFIX + "45"));
    hnode.add(toc[46] = new TocEntry(res.getString("Demographic_trends"), PREFIX + "46"));
    hnode.add(toc[47] = new TocEntry(res.getString("Government_actions"), PREFIX + "47"));
    hnode.add(toc[48] = new TocEntry(res.getString("Technological"), PREFIX + "48"));
    hnode.add(toc[49] = new TocEntry(res.getString("Economic_trends"), PREFIX + "49"));
    // The tree is handed over only after every node has been attached.
    initTree(tocModel);
  }
  /**
   * Shared by all instances; it is read by getWizardSection to pick the current page descriptor.
   */
  public static int iLastPageNumber = 0;

  /**
   * Both counters are updated before the superclass navigates, so the save check sees the new page
   * first.
   */
  public void setPage(int iPageNumber) {
    iLastPageNumber = iPageNumber;
    setLastAccesiblePage(iPageNumber);
    super.setPage(iPageNumber);
  }
  public boolean setPage(String sURL) {
    // For example, the prefix followed by "12" gives a substring of "12" and page 12; a
    // non-numeric suffix throws NumberFormatException before any state changes.
    int iPageNumber = Integer.parseInt(sURL.substring(NavigationController.URL_PREFIX_WIZARD.length()));
    iLastPageNumber = iPageNumber;
    setLastAccesiblePage(iPageNumber);
    return super.setPage(sURL);
  }

  /**
   * The furthest page only ever grows. The save event fires each time it advances to a page above
   * 2, so going from 2 to 3 fires it, while returning to page 1 does nothing.
   */
  public void setLastAccesiblePage(int iPageNum) {
    if (iPageNum > iLastAccesiblePage) {
      iLastAccesiblePage = iPageNum;
      boolean canSave = iPageNum > 2;
      if(canSave){
        MasterChangeListener.getInstance().throwGotToSaveEvent(true);
      }
    }
  }

  /**
   * Static, so the furthest page reached survives creating a new panel.
   */
  public static int iLastAccesiblePage = 0;
  public int getLastAccesiblePage() {
    // Once the wizard is marked completed with "Y", every page up to the last index counts as
    // accessible.
    if (DBm.getDataModule().getWizardsQDS().getString("isCompleted").equals("Y"))
      return getLastPageIndex();
    else
    return iLastAccesiblePage;
  }

  /**
   * The cast chain requires the content to be a Wizard1 whose pages list holds
   * DefaultPageDescriptor objects indexed by page number.
   */
  public DefaultWizardSection getWizardSection() {
    return (DefaultWizardSection)((
        DefaultPageDescriptor)((
        Wizard1)getTheContent()).pages.get(iLastPageNumber)).getSection();
  }

  /**
   * Previous is off on page 0 and Next is off on the last page. Finish is hidden once the wizard
   * is completed and is enabled only on the last page. Print is always hidden.
   */
  public void setButtonState() {
    if (getCurrentPageIndex() == 0) {
      getPrevButton().setEnabled(false);
    }
    else {
      getPrevButton().setEnabled(true);
    }

    if (getCurrentPageIndex() == getLastPageIndex()) {
      getNextButton().setEnabled(false);
    }
    else {
      getNextButton().setEnabled(true);
    }
    getFinishButton().setVisible(!DBm.getDataModule().getWizardsQDS().getString("isCompleted").equals("Y"));
    getFinishButton().setEnabled(getCurrentPageIndex() == getLastPageIndex());
    getPrintButton().setVisible(false);
  }

}
