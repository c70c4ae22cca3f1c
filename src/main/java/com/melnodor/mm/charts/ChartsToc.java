/*
 * Builds the table-of-contents tree for the charts section. The root entry links to the intro
 * page, and its nineteen children each pair a localized title with a URL made from
 * NavigationController.URL_PREFIX_CHARTS plus p1 to p19. Each child is also stored in the
 * inherited toc array at the index one less than its page number. initTree receives the model once
 * all children are attached.
 */
package com.melnodor.mm.charts;

import com.melnodor.mm.browser.TocEntry;
import com.melnodor.mm.main.NavigationController;
import com.melnodor.mm.main.TocPanel;
import com.melnodor.mm.main.TocTree;

import java.util.ResourceBundle;

import javax.swing.tree.DefaultTreeModel;

public class ChartsToc extends TocPanel {
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.charts.Res");
    
  TocTree tree = new TocTree();
  DefaultTreeModel tocModel;

  public ChartsToc() {
    String urlPrefix = NavigationController.URL_PREFIX_CHARTS;

    // The array size must equal the number of children: adding a twentieth page without enlarging
    // it throws ArrayIndexOutOfBoundsException.
    toc = new TocEntry[19];

    // Assigns the inherited rootNode inline, so the root exists before children are added below.
    tocModel = new DefaultTreeModel(rootNode = new TocEntry(res.getString("Charts"), urlPrefix + "intro"));

    // Example: toc[0] links to p1, which ChartImagesDictionary maps to the FactorsOfTheEnvironment
    // image. Reordering entries here without changing that mapping pairs titles with the wrong
    // charts.
    rootNode.add(toc[0] = new TocEntry(res.getString("Factors_of_the"), urlPrefix + "p1"));
    rootNode.add(toc[1] = new TocEntry(res.getString("Industry"), urlPrefix + "p2"));
    rootNode.add(toc[2] = new TocEntry(res.getString("Reaction_to_market"), urlPrefix + "p3"));
    rootNode.add(toc[3] = new TocEntry(res.getString("Industry_advantages"), urlPrefix + "p4"));
    rootNode.add(toc[4] = new TocEntry(res.getString("Competitor_analysis"), urlPrefix + "p5"));
    rootNode.add(toc[5] = new TocEntry(res.getString("Competitive_advantage"), urlPrefix + "p6"));
    rootNode.add(toc[6] = new TocEntry(res.getString("Segmentation_chart"), urlPrefix + "p7"));
    rootNode.add(toc[7] = new TocEntry(res.getString("Product_life_cycle"), urlPrefix + "p8"));
    rootNode.add(toc[8] = new TocEntry(res.getString("BCG_chart"), urlPrefix + "p9"));
    rootNode.add(toc[9] = new TocEntry(res.getString("Directional_policy"), urlPrefix + "p10"));
    rootNode.add(toc[10] = new TocEntry(res.getString("Positioning_against"), urlPrefix + "p11"));
    rootNode.add(toc[11] = new TocEntry(res.getString("Positioning_in"), urlPrefix + "p12"));
    rootNode.add(toc[12] = new TocEntry(res.getString("Pricing_strategy"), urlPrefix + "p13"));
    rootNode.add(toc[13] = new TocEntry(res.getString("Price_sensitivity_vs"), urlPrefix + "p14"));
    rootNode.add(toc[14] = new TocEntry(res.getString("Price_awareness"), urlPrefix + "p15"));
    rootNode.add(toc[15] = new TocEntry(res.getString("Price_and_performance"), urlPrefix + "p16"));
    rootNode.add(toc[16] = new TocEntry(res.getString("Life_cycle_and"), urlPrefix + "p17"));
    rootNode.add(toc[17] = new TocEntry(res.getString("Promotional_mix_chart"), urlPrefix + "p18"));
    rootNode.add(toc[18] = new TocEntry(res.getString("Distribution_chart"), urlPrefix + "p19"));

    // Called only after all nineteen children are attached to the root.
    initTree(tocModel);
  }


}
