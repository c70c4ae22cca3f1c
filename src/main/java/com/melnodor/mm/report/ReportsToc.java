/*
 * Builds the report's table-of-contents tree from the descriptors of an L0Section and keeps the
 * tree selection and the previous and next buttons in step with ReportViewer.url. The page index
 * is the number after the reports prefix in that url, and setPage writes it back there.
 * setPage(String) instead finds the url's position in toc and selects the matching tree node.
 */
package com.melnodor.mm.report;

import com.melnodor.mm.main.NavigationController;
import com.melnodor.mm.main.TocPanel;
import com.melnodor.mm.main.TocTree;

import java.util.ResourceBundle;

import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class ReportsToc extends TocPanel
{
    static ResourceBundle res=ResourceBundle.getBundle("com.melnodor.mm.report.Res");
    
    TocTree tree=new TocTree();
    DefaultTreeModel tocModel;

    /**
     * Delegates to the tree field, which is a separate object from the tocTree that setPage
     * selects in.
     */
    public void demoCheck(String url)
    {
        tree.demoCheck(url);
    }
    
public ReportsToc()
{
    initToc(new L0Section());
}

public void initToc(L0Section sec)
{
    toc=sec.getToc();
    // The root is a level-0 descriptor whose url ends in 1; it is not part of toc.
    tocModel=new DefaultTreeModel(rootNode=new ReportTocDescriptor(res.getString("Analysis_Report"),"",0, NavigationController.URL_PREFIX_REPORTS+"1"));
    // levels[k] holds the latest node at depth k: a descriptor of level L goes under levels[L] and
    // then becomes levels[L+1], so levels 0, 1, 1, 0 put the middle two under the first and the
    // last under the root. Levels must be 0 to 2, since level 3 would index levels[4].
    DefaultMutableTreeNode[] levels=new DefaultMutableTreeNode[4]; //L0 to L3
    levels[0]=rootNode;
    for (int i=0; i<toc.length; i++) {
	   ReportTocDescriptor rtd=(ReportTocDescriptor)toc[i];
	   levels[rtd.getLevel()].add(rtd);
	   levels[rtd.getLevel()+1]=rtd;
	}

    initTree(tocModel);
}

public void setButtonState()
{
    // Previous is disabled on page 0, next on the last page; finish is always hidden and print
    // always shown.
    if(getCurrentPageIndex()==0)
	getPrevButton().setEnabled(false);
    else getPrevButton().setEnabled(true);

    if(getCurrentPageIndex()==getLastPageIndex())
	getNextButton().setEnabled(false);
    else getNextButton().setEnabled(true);

    getFinishButton().setVisible(false);
    getPrintButton().setVisible(true);
}

/**
 * An empty toc gives -1.
 */
public int   getLastPageIndex(){ return toc.length-1; }

public int getCurrentPageIndex()
{
    // Reads the shared url, not currentPageIndex: a url of the prefix plus 12 gives 12.
    return Integer.parseInt(ReportViewer.url.substring(NavigationController.URL_PREFIX_REPORTS.length()));
}

public void  setPage(int pg)
{
    ReportViewer.url=NavigationController.URL_PREFIX_REPORTS+pg;
    currentPageIndex=pg;
}

/**
 * The last toc entry with a matching url wins; if none matches, currentPageIndex keeps its old
 * value and the root is selected. The method returns true in every case.
 */
public boolean   setPage(String url)
{
    boolean found=false;
    for(int i=0; i<toc.length; i++) {
        if(toc[i].getUrl().equals(url))
	    {
	        found=true;
		currentPageIndex=i;
	    }
	}
    	    
    // Listeners are detached so this programmatic selection is not passed on to them, then added
    // back in the same order.
    TreeSelectionListener[] tsl=tocTree.getTreeSelectionListeners();
    for(int i=0; i<tsl.length; i++)
	  tocTree.removeTreeSelectionListener(tsl[i]);

    if(found)
	tocTree.getSelectionModel().setSelectionPath(new TreePath(toc[currentPageIndex].getPath()));
    else
	tocTree.getSelectionModel().setSelectionPath(new TreePath(rootNode.getPath()));

    for(int i=0; i<tsl.length; i++)
	tocTree.addTreeSelectionListener(tsl[i]);
    
    tocTree.scrollPathToVisible(tocTree.getSelectionPath());
    return true;
}
}
