/*
 * Builds a table-of-contents tree of evaluation pages when constructed. Each TocEntry pairs a
 * label from the Res bundle with a link made from NavigationController.URL_PREFIX_EVALUATIONS plus
 * a page key. Each entry is kept both in the tree and at a fixed index of the inherited toc array.
 * Most entries hang off the root entry, which links to the intro page; toc[2] sits under toc[1],
 * toc[4] to toc[6] under toc[3], and toc[7] one level deeper under toc[6]. The finished model is
 * handed to initTree.
 */
package com.melnodor.mm.evaluations;

import com.melnodor.mm.browser.TocEntry;
import com.melnodor.mm.main.NavigationController;
import com.melnodor.mm.main.TocPanel;
import com.melnodor.mm.main.TocTree;

import java.util.ResourceBundle;

import javax.swing.tree.DefaultTreeModel;

public class EvaluationsToc extends TocPanel {
    static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.evaluations.Res");
    TocTree tree = new TocTree();
    DefaultTreeModel tocModel;

  public EvaluationsToc() {
    String prefix=NavigationController.URL_PREFIX_EVALUATIONS;
    // The array length must equal the number of entries stored below, at indices 0 to 15. Adding
    // an entry without enlarging the array throws ArrayIndexOutOfBoundsException.
    toc = new TocEntry[16];
        tocModel = new DefaultTreeModel(rootNode=new TocEntry(
res.getString("Evaluations")
        ,prefix+"intro"));
        rootNode.add(toc[0]=new TocEntry(
res.getString("Environment_and")
         ,prefix+"p1"));
        rootNode.add(toc[1]=new TocEntry(
res.getString("Business_strengths")
        ,prefix+"p2"));
        toc[1].add(toc[2]=new TocEntry(
res.getString("Value_Of_offering")
    ,prefix+"r21"));
        rootNode.add(toc[3]=new TocEntry(
res.getString("Potential_for_success")
    ,prefix+"p3"));
        toc[3].add(toc[4]=new TocEntry(
res.getString("Bargaining_power_of")
  ,prefix+"r31"));
  toc[3].add(toc[5]=new TocEntry(
res.getString("Bargaining_power_of1")
          ,prefix+"r32"));
          toc[3].add(toc[6]=new TocEntry(
res.getString("Threat_of_new")
          ,prefix+"r34"));
          toc[6].add(toc[7]=new TocEntry(
res.getString("Competitive_rivalry")
      ,prefix+"r342"));
          rootNode.add(toc[8]=new TocEntry(
res.getString("Industry_advantages")
  ,prefix+"p4"));
          rootNode.add(toc[9]=new TocEntry(
res.getString("Type_of_competitive")
  ,prefix+"p5"));
          rootNode.add(toc[10]=new TocEntry(
res.getString("Portfolio_position")
      ,prefix+"p6"));
          rootNode.add(toc[11]=new TocEntry(
res.getString("Positioning_against")
      ,prefix+"p7"));
          rootNode.add(toc[12]=new TocEntry(
res.getString("Positioning_in")
        ,prefix+"p8"));
          rootNode.add(toc[13]=new TocEntry(
res.getString("Pricing_policy")
        ,prefix+"p9"));
          rootNode.add(toc[14]=new TocEntry(
res.getString("Pricing_fit")
          ,prefix+"p10"));
          rootNode.add(toc[15]=new TocEntry(
res.getString("Promotional")
        ,prefix+"p11"));
    initTree(tocModel);
          }
}
