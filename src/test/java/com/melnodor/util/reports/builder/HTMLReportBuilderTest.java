package com.melnodor.util.reports.builder;

import static org.junit.Assert.assertTrue;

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
}
