/*
 * Shows an HTML report in a read-only CustomEditorPane inside this scroll pane, and tracks the
 * current page in the static url, which ReportsToc also reads and writes. setText and goToPage
 * move the view to the element whose id equals url. Each scroll-bar change works out the page at
 * the top of the view, stores it in url and passes it to the navigation controller's current table
 * of contents. Outside demo mode, print previews a fresh copy of the last text given to setText.
 * printAsPDF fills a temporary PDF on a worker thread while a modal progress dialog holds the
 * calling thread, then opens the file.
 */
package com.melnodor.mm.report;

import com.melnodor.demo.DemoOption;
import com.melnodor.mm.browser.MMPageListener;
import com.melnodor.mm.lib.html.CustomEditorPane;
import com.melnodor.mm.main.MainApp;
import com.melnodor.mm.main.MainFrame;
import com.melnodor.mm.main.NavigationController;
import com.melnodor.util.pdf.viewer.PDFViewer;
import com.melnodor.util.pref.IPreferences;
import com.melnodor.util.print.PrintController;
import com.melnodor.util.reports.ReportGenerator;
import com.melnodor.util.runtime.RuntimeOS;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

public class ReportViewer extends JScrollPane implements AdjustmentListener {
 /**
  * Supplies the title of the PDF progress dialog.
  */
 public static ResourceBundle res=ResourceBundle.getBundle("com.melnodor.mm.report.Res");

	CustomEditorPane pane = new CustomEditorPane();

	/**
	 * Shared by every instance and by ReportsToc, whose getCurrentPageIndex parses the text after
	 * the prefix as an integer, so a value stored here must keep the prefix-plus-number form or
	 * that parse throws NumberFormatException.
	 */
	public static String url = NavigationController.URL_PREFIX_REPORTS + 0;

	    JScrollBar vertBar;
	
	    /**
	     * Holds the last HTML given to setText, so print can rebuild the report in a separate
	     * pane.
	     */
	    String text="";
	    
	public ReportViewer() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

public void setText(String t)
{
  System.err.println("before ReportViewer.setText() "+Runtime.getRuntime().freeMemory());
  System.gc();
  pane.setText(t);
  text=t;
  System.err.println("after  ReportViewer.setText() "+Runtime.getRuntime().freeMemory());
  System.gc();
  // HTMLDocument.getElement looks up an element by its id attribute, so the document must contain
  // one whose id equals url, or e is null and the next line throws.
  Element e = ((HTMLDocument) pane.getDocument()).getElement(url);
  pane.setCaretPosition(e.getStartOffset());
}

	/**
	 * Stores the new url before the lookup, so it stays changed even if the anchor is missing and
	 * the exception below is caught.
	 */
	public void goToPage(String newUrl) {
		url=newUrl;
		try {
		HTMLDocument document=(HTMLDocument)pane.getDocument();
			Element e = document.getElement(url);
			Rectangle r = pane.modelToView(e.getStartOffset());

			if (r != null) {
			    // A zero-width rectangle as tall as the scroll bar, from the anchor down, makes
			    // the viewport scroll until the anchor is at its top where the content allows: an
			    // anchor at y=1200 with a 400-pixel bar asks for 1200 to 1600 to be visible.
			    r.setSize(0, vertBar.getHeight());
				pane.scrollRectToVisible(r);
			}
		validate();
		}
		catch(Exception ex)
		{ex.printStackTrace();}
	}


	public synchronized void addMMPageListener(MMPageListener listener)
	{
	}
	
	
	public void print() throws Exception
	{
	    MainFrame frame=MainApp.getFrame();
	    if(frame.DEMO)
	    {
	        DemoOption.show(MainApp.getFrame());
	        return;
	    }
	    // The on-screen pane is passed as well, but the copy built from the stored text is a
	    // separate component.
	    CustomEditorPane printPane=new CustomEditorPane();
	    printPane.setText(text);
	    PrintController.getInstance().preview(pane,printPane);	    
	}
	
public void printAsPDF() throws Exception
{
	MainFrame frame=MainApp.getFrame();
	if(frame.DEMO)
	{
	    DemoOption.show(MainApp.getFrame());
	    return;
	}
	// The "random" prefix only names the file in the default temporary directory.
	File pdfFile=File.createTempFile("random",".pdf");
	System.out.println("Temp PDF Print file -- > "+pdfFile.toString());

	final ReportProgressDialog pd=new ReportProgressDialog(MainApp.getFrame(),res.getString("Generating_print"),true);
	Runnable runnable=new Runnable()
	{
	    public void run()
	    {
		JDialog dlg;    	
		try
		{
		    // Only the constructor is called; generation errors are swallowed and the file is
		    // still opened below.
		    new ReportGenerator(pdfFile);
		}
		catch(Exception e)
		{
		    // the generated file is shown regardless
		}
		finally
		{
		    // Hiding the progress dialog is what lets printAsPDF continue past pd.setVisible(true). The
		    // hide is queued on the event thread, which runs printAsPDF, so it comes only once the
		    // dialog is up, even when generation ends first.
		    SwingUtilities.invokeLater(new Runnable()
		    {
			public void run()
			{
			    pd.setVisible(false);
			}
		    });
		    
		    // On a Mac the file goes to the system's default handler; elsewhere a modal PDFViewer
		    // dialog is built and shown from this worker thread.
		    if(IPreferences.IS_MAC)
		    {
			try{RuntimeOS.getInstance().openFile(pdfFile);}
			catch(IOException ex)
			{}
		    }
		    else
		    {
			dlg=PDFViewer.getNewJDialogInstance(MainApp.getFrame(),pdfFile.toString(),true,"",MainFrame.DEMO==false,true);
			dlg.setVisible(true);
		    }
		}	    
	    }
	};
	
	// The thread starts before the modal dialog is shown, because setVisible(true) blocks until
	// the hide queued by the worker runs.
	Thread t=new Thread(runnable);
	t.setPriority(Thread.MAX_PRIORITY);
	t.start();
	pd.setVisible(true); //modal dialog will stop execution
	
	// Registered only after the modal dialog closes, so the file is removed when the JVM exits.
	pdfFile.deleteOnExit();
}
	
	/**
	 * Makes this object the vertical bar's listener and keeps the bar, whose height goToPage uses.
	 */
	private void jbInit() throws Exception {
	    vertBar = getVerticalScrollBar();
	    vertBar.addAdjustmentListener(this);
	    
		pane.setEditable(false);

		getViewport().add(pane);
	}
	
	/**
	 * Resolved once when the class initialises and shared by all instances.
	 */
	static NavigationController nc=NavigationController.getTheInstance(MainApp.getFrame());
    public void adjustmentValueChanged(AdjustmentEvent e)
    {
	if (pane.getText().length() > 0) {
	    // The bar value is the pixel offset of the view's top, so this gives the document offset
	    // shown there.
	    int selOffset = pane.viewToModel(new Point (0, e.getValue()));
	    int i;

	    // the last anchor above the visible position gives the current page
	    for (HTMLDocument.Iterator it = ((HTMLDocument)pane.getDocument()).getIterator(HTML.Tag.A); (i=it.getStartOffset())<=selOffset && i!=-1; it.next()) {
		SimpleAttributeSet sas=(SimpleAttributeSet)it.getAttributes();
		String s=sas.toString();
		// Relies on the attribute text beginning with the id entry; substring(3) drops the
		// two-letter key and the one character after it, and trim removes trailing spaces.
		if(s.startsWith("id"))
		    url=s.substring(3).trim();
	    }
	    
	    // The current table of contents must be a ReportsToc, or the cast two lines down throws
	    // ClassCastException.
	    nc.getCurrentToc().setPage(url);
	    nc.getCurrentToc().setButtonState();
	    ((ReportsToc)nc.getCurrentToc()).demoCheck(url);
	}
    }
}
