/*
 * Draws each table-of-contents tree node as a new opaque label with the node's text, a background
 * that reflects selection, and a file icon or an open or closed folder icon. When the TocPanel is
 * a WizardToc, nodes whose page number lies beyond the last accessible page get gray text and the
 * dimmed icon set.
 */
package com.melnodor.mm.lib;

import com.melnodor.mm.browser.TocEntry;
import com.melnodor.mm.main.NavigationController;
import com.melnodor.mm.main.TocPanel;
import com.melnodor.mm.wizards.WizardToc;

import java.awt.Color;
import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/** Renderer for tree in table of content 
  *
*/
public class TocTreeRenderer implements TreeCellRenderer
{
 /** resources
   */
  static ResourceBundle res = ResourceBundle.getBundle("com.melnodor.mm.lib.Res");


 // icons
  private static ImageIcon imgLeaf = 
                 new ImageIcon(TocTreeRenderer.class.getResource ("/icons/tree_file.png"));
  private static ImageIcon imgExpand = 
                 new ImageIcon(TocTreeRenderer.class.getResource ("/icons/tree_folder_open.png"));
  private static ImageIcon imgNotExpand = 
                 new ImageIcon(TocTreeRenderer.class.getResource ("/icons/tree_folder_close.png"));
  private static ImageIcon imgLeafDis = 
                 new ImageIcon(TocTreeRenderer.class.getResource ("/icons/tree_file_dis.png"));
  private static ImageIcon imgExpandDis = 
                 new ImageIcon(TocTreeRenderer.class.getResource ("/icons/tree_folder_open_dis.png"));
  private static ImageIcon imgNotExpandDis = 
                 new ImageIcon(TocTreeRenderer.class.getResource ("/icons/tree_folder_close_dis.png"));
 
  private TocPanel toc;


  public TocTreeRenderer(TocPanel toc)
  {
    this.toc = toc;
  }
  
  /**
   * Builds a fresh JLabel on every call instead of reusing one; the text comes from the node's
   * toString().
   */
  public Component getTreeCellRendererComponent (JTree tree, Object value, boolean selected, boolean expanded,
             boolean leaf, int row, boolean hasFocus) 
  {
    JLabel l = new JLabel(value.toString());

    l.setOpaque(true);

    // The selection color is taken from a new JTextField, so selected rows match text-field
    // highlighting.
    if (selected)
      l.setBackground(new JTextField().getSelectionColor());
    else
      l.setBackground(tree.getBackground());

    boolean bEnable = true;
    if(toc instanceof WizardToc)
    {
      // Looks up the node by row; a row without a path, or a node that isn't a TocEntry, stays
      // enabled.
      TreePath path = tree.getPathForRow(row);
      if(path!=null&&path.getLastPathComponent() instanceof TocEntry)
      {
        // The page number is the URL with the wizard prefix cut off, so the prefix followed by 7
        // gives page 7; a non-numeric remainder makes parseInt throw.
        int page = Integer.parseInt((( 
                   (TocEntry)path.getLastPathComponent() ).getUrl())
                   .substring(NavigationController.URL_PREFIX_WIZARD.length()));
        // Example: with a last accessible page of 5, page 5 is drawn normally and page 6 is
        // grayed.
        if(page > ((WizardToc)toc).getLastAccesiblePage())
          bEnable = false;
      }
    }
    if(bEnable)
    {
      l.setForeground(tree.getForeground());
      if (leaf)
        l.setIcon(TocTreeRenderer.imgLeaf);
      else
      if (expanded)
        l.setIcon(TocTreeRenderer.imgExpand);
      else
        l.setIcon(TocTreeRenderer.imgNotExpand);
    }
    else
    { // page disabled
      l.setForeground(Color.gray);
      if (leaf)
      l.setIcon(TocTreeRenderer.imgLeafDis);
      else if (expanded)
          l.setIcon(TocTreeRenderer.imgExpandDis);
      else
          l.setIcon(TocTreeRenderer.imgNotExpandDis);
     }
     return l;

  }

}
