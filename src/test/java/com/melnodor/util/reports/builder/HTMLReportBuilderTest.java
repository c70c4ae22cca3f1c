package com.melnodor.util.reports.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The report's HTML shows the user's own text (names of the analysis) as typed. */
public class HTMLReportBuilderTest {

    @Test
    public void paragraphTextIsEscapedOnce() {
        HTMLReportBuilder b = HTMLReportBuilder.getInstance();
        b.startNewReport();
        b.addParagraph("Smith & Sons <UK>\nPaints");
        b.closeReport();
        String html = b.getReportContent();
        assertTrue(html, html.contains("Smith &amp; Sons &lt;UK&gt;<br>Paints"));
    }

    /** Links, each list, a paragraph and plain HTML each get a row of their own, closed before the next. */
    @Test
    public void eachPartGetsItsOwnClosedRow() {
        HTMLReportBuilder b = HTMLReportBuilder.getInstance();
        b.startNewReport();
        b.addLink(1, "Wizard", "jr://wiz/1");
        b.addParagraph("See ##7##US$ prices%%");
        b.addListElement("first list");
        b.closeListSection();
        b.addListElement("second list");
        b.addPlainHTML("demo");
        b.addListElement("last list");
        b.closeReport();
        String html = b.getReportContent();
        assertTrue(html, html.contains("See <a href=\"dictionary://7\" class=\"bluetext\">US$ prices</a>"));
        StringBuilder cells = new StringBuilder();
        for (Matcher m = Pattern.compile("</?t[dr]").matcher(html); m.find();)
            cells.append(m.group());
        assertEquals(html, new String(new char[6]).replace("\0", "<tr<td</td</tr"), cells.toString());
    }
}
