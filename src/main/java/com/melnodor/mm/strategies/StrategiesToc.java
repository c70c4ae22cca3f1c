/*
 * Builds a fixed two-level tree of thirteen localized entries under a root whose url ends in
 * "intro". Entries are stored in toc in top-to-bottom tree order, so an entry's index there is its
 * page position; the root is outside toc and so has no index.
 */
package com.melnodor.mm.strategies;

import com.melnodor.mm.browser.TocEntry;
import com.melnodor.mm.main.NavigationController;
import com.melnodor.mm.main.TocPanel;
import com.melnodor.mm.main.TocTree;

import java.util.ResourceBundle;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class StrategiesToc extends TocPanel
{
    static ResourceBundle res=ResourceBundle.getBundle("com.melnodor.mm.strategies.Res");
    
    TocTree tree=new TocTree();
    DefaultTreeModel tocModel;

    public StrategiesToc()
    {
        String prefix=NavigationController.URL_PREFIX_STRATEGIES;
	    // Must stay at thirteen, matching the indices 0 to 12 assigned below.
	    toc=new TocEntry[13];
	    tocModel=new DefaultTreeModel(rootNode=new TocEntry(res.getString("Strategies "), prefix+"intro"));
	    rootNode.add(toc[0]=new TocEntry(res.getString("Growth_strategy"), prefix+"p1"));
	    rootNode.add(toc[1]=new TocEntry(res.getString("Reaction_to_market"), prefix+"p2"));
	    rootNode.add(toc[2]=new TocEntry(res.getString("Competitive_advantage"), prefix+"p3"));
	    rootNode.add(toc[3]=new TocEntry(res.getString("Segmentation_strategy"), prefix+"p4"));
	    DefaultMutableTreeNode parent;
	    // parent keeps the section just added, so toc[5] to toc[7] hang under toc[4] and, after it
	    // is reassigned, toc[9] and toc[10] under toc[8].
	    rootNode.add(parent=toc[4]=new TocEntry(res.getString("Product_strategy"), prefix+"p5"));
	    parent.add(toc[5]=new TocEntry(res.getString("Portfolio_strategy"), prefix+"p5a"));
	    parent.add(toc[6]=new TocEntry(res.getString("Directional"), prefix+"p5b"));
	    parent.add(toc[7]=new TocEntry(res.getString("Marketing_mix"), prefix+"p5c"));
	    rootNode.add(parent=toc[8]=new TocEntry(res.getString("Pricing"), prefix+"p6"));
	    parent.add(toc[9]=new TocEntry(res.getString("Pricing_strategy"), prefix+"p6a"));
	    parent.add(toc[10]=new TocEntry(res.getString("Pricing_adjustments"), prefix+"p6b"));
	    rootNode.add(toc[11]=new TocEntry(res.getString("Promotional_strategy"), prefix+"p7"));
	    rootNode.add(toc[12]=new TocEntry(res.getString("Distribution_strategy"), prefix+"p8"));

	    initTree(tocModel);
    }
    
}
