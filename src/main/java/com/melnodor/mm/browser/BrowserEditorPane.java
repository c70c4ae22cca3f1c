/*
 * An uneditable HTML pane that gets its content from GeneratorUtil by page key and reports link
 * clicks to MMPageListeners as MMPageEvents. The listener list is copy-on-write: add and remove
 * swap in a changed clone of the Vector while holding the object lock, so fireSwitchEvent can walk
 * its snapshot without locking.
 */
package com.melnodor.mm.browser;

import com.melnodor.mm.lib.html.CustomEditorPane;
import com.melnodor.util.reports.GeneratorUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

/**
 * A specialized JEditorPane that can load and switch html-pages.
 */
public class BrowserEditorPane extends CustomEditorPane {
  BorderLayout borderLayout1 = new BorderLayout();

  private transient Vector MMPageListeners;

  public void setJRPage(String pgFile) {
    setText(GeneratorUtil.getInstance().getContent(pgFile));
    // Moving the caret to 0 scrolls a newly loaded page back to the top.
    setCaretPosition(0);
  }

  public BrowserEditorPane() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    setBackground(new Color(222, 235, 255));
    setBorder(BorderFactory.createEtchedBorder());
    setDoubleBuffered(true);
    setEditable(false);
    setMargin(new Insets(20, 20, 20, 20));
    setLayout(borderLayout1);
  }

  public synchronized void removeMMPageListener(MMPageListener l) {
    if (MMPageListeners != null && MMPageListeners.contains(l)) {
      @SuppressWarnings("unchecked")
      Vector v = (Vector) MMPageListeners.clone();
      v.removeElement(l);
      MMPageListeners = v;
    }
  }

  public synchronized void addMMPageListener(MMPageListener l) {
    @SuppressWarnings("unchecked")
    Vector v = MMPageListeners == null ? new Vector<>(2) : (Vector) MMPageListeners.clone();
    if (!v.contains(l)) {
      v.addElement(l);
      MMPageListeners = v;
    }
  }

  protected void fireSwitchEvent(MMPageEvent e) {
    if (MMPageListeners != null) {
      // Reads the field once so that a concurrent add or remove, which installs a new Vector,
      // cannot change the list during the loop.
      Vector listeners = MMPageListeners;
      int count = listeners.size();
      for (int i = 0; i < count; i++)
        ((MMPageListener) listeners.elementAt(i)).switchEvent(e);
    }
  }

  public JEditorPane getBrowserEditorPane() {
    return this;
  }

  void this_hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      // Only clicks fire events, and each event asks for the page to be saved to history.
      fireSwitchEvent(new MMPageEvent(this, e.getDescription(), true));
    }
  }


  public URL getPage() {
    // Always returns null, even after content has been set through setJRPage.
    return null;
  }
  
  
}
