/*
 * An HTML editor kit whose documents load synchronously (negative priority) and get a
 * ChartImagesDictionary through Swing's imageCache document property for image lookup.
 */
package com.melnodor.mm.browser;

import com.melnodor.mm.charts.ChartImagesDictionary;

import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

public class ModifiedHTMLEditorKit extends HTMLEditorKit {
  @Override
  public Document createDefaultDocument() {
    Document d = super.createDefaultDocument();
    ((AbstractDocument) d).setAsynchronousLoadPriority(-1);
    d.putProperty("imageCache", new ChartImagesDictionary());
    return d;
  }

}
