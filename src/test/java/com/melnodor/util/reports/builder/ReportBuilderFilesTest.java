/*
 * Writes a paragraph and a single list element through one PDF builder and one RTF builder into
 * temporary files. It then reads the PDF text with PDFBox and the RTF with Swing's RTFEditorKit,
 * and requires the list element in both.
 */
package com.melnodor.util.reports.builder;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.text.Document;
import javax.swing.text.rtf.RTFEditorKit;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

/** The PDF and RTF export builders write everything added to them into their file. */
public class ReportBuilderFilesTest {

    @Test
    public void listAddedLastIsWritten() throws Exception {
        File pdf = File.createTempFile("list", ".pdf"), rtf = File.createTempFile("list", ".rtf");
        for (AbstractReportBuilder b : new AbstractReportBuilder[] {new PDFReportBuilder(pdf), new RTFReportBuilder(rtf)}) {
            b.startNewReport();
            b.addParagraph("Sources:");
            b.addListElement("Cultural changes");
            // Nothing closes the list before closeReport, so closeReport must write out the list
            // that is still open.
            b.closeReport();
        }
        try (PDDocument d = PDDocument.load(pdf)) {
            String text = new PDFTextStripper().getText(d);
            assertTrue(text, text.contains("Cultural changes"));
        }
        Document d = new RTFEditorKit().createDefaultDocument();
        try (FileInputStream in = new FileInputStream(rtf)) {
            new RTFEditorKit().read(in, d, 0);
        }
        assertTrue(d.getText(0, d.getLength()), d.getText(0, d.getLength()).contains("Cultural changes"));
        // Reached only when both checks pass, so a failing run leaves the files behind.
        pdf.delete();
        rtf.delete();
    }
}
