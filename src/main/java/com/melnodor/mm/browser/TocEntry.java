package com.melnodor.mm.browser;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * One entry of a table of contents: a tree node with a title (what the tree shows) and the url of
 * the page it opens. The TocPanel subclasses keep their entries in an array and select them by url.
 */
public class TocEntry extends DefaultMutableTreeNode {

    private final String title;
    private final String url;

    /**
     * @param title the text shown in the tree (also the node's user object)
     * @param url   the page the entry stands for, for example a navigation prefix plus a page id
     */
    public TocEntry(String title, String url) {
        super(title);
        this.title = title;
        this.url = url;
    }

    /** The url of the page this entry opens. */
    public String getUrl() {
        return url;
    }

    /** The title, as given to the constructor. */
    public String getText() {
        return title;
    }

    /** The title: the tree renderers show a node through toString(). */
    public String toString() {
        return title;
    }
}
