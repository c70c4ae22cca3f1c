/*
 * Opens the demo analysis PaintingEdge once in the full edition through OpenAnalysis.start, which
 * records RuntimeOS launches and refuses exit, and drives Report > View, Print and both exports.
 * The viewing test ties the tree selection to the scroll position and follows jr, dictionary and
 * http links. The export test reads the PDF back with PDFBox, renders a chart page with pdftoppm
 * and parses the RTF with Swing's RTF kit. All tests share the frame and the navigation
 * controller.
 */
package com.melnodor.mm.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melnodor.mm.Gui;
import com.melnodor.mm.browser.TocEntry;
import com.melnodor.mm.lib.html.CustomEditorPane;
import com.melnodor.mm.main.MainFrame;
import com.melnodor.mm.main.NavigationController;
import com.melnodor.mm.wizardLibrary.MasterChangeListener;
import com.melnodor.mm.wizards.WizardToc;
import com.melnodor.util.html.LinkProtocolRegister;
import com.melnodor.util.print.TBButton;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.rtf.RTFEditorKit;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * In the full edition on the demo analysis PaintingEdge: Report > View, Print, Export as
 * PDF and as RTF.
 */
public class ReportTest {

    static MainFrame f;
    static NavigationController nc;

    @BeforeClass
    public static void open() throws Exception {
        f = OpenAnalysis.start();
        nc = NavigationController.getTheInstance(f);
    }

    @AfterClass
    public static void close() {
        Gui.closeAll();
    }

    /**
     * Every section and its chart; the tree follows the scrolling; a jr:// link jumps to its
     * wizard page and Back returns; a glossary link opens its word; an http link goes to RuntimeOS.
     */
    @Test
    public void report() throws Exception {
        Gui.click(Gui.menuItem(f, "Report", "View"));
        ReportsToc toc = (ReportsToc) nc.getCurrentToc();
        ReportViewer viewer = ((ReportPanel) toc.getTheContent()).getReportViewer();
        CustomEditorPane pane = (CustomEditorPane) viewer.getViewport().getView();
        HTMLDocument doc = (HTMLDocument) pane.getDocument();
        String html = pane.getText();
        // HTMLDocument.getElement looks sections up by id, so every table-of-contents url must
        // name an element, and a missing one fails with its url.
        for (ReportTocDescriptor d : new L0Section().getToc())
            assertNotNull(d.getUrl(), doc.getElement(d.getUrl()));
        Set<String> charts = new TreeSet<String>();
        for (Matcher m = Pattern.compile("src=\"chart://([\\w.]+)\"").matcher(html); m.find();)
            charts.add(m.group(1));
        assertEquals(charts.toString(), 18, charts.size());

        // a click in the tree scrolls to the section; the tree follows the scrolling
        JTree tree = Gui.find(toc, JTree.class, null);
        OpenAnalysis.selectTocEntry(toc, "jr://rep/16");
        // Each section's y position is computed on the event thread, and setting the scroll bar to
        // it must select that section in the tree. Only section 16, already chosen by the click
        // above, is checked to be scrolled there before the bar is set.
        for (String section : new String[] {"jr://rep/16", "jr://rep/5", "jr://rep/3"}) {
            int[] y = new int[1];
            Gui.edt(() -> {
                try {
                    y[0] = pane.modelToView(doc.getElement(section).getStartOffset()).y;
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            });
            if (section.endsWith("16"))
                assertEquals(y[0], viewer.getVerticalScrollBar().getValue());
            Gui.edt(() -> viewer.getVerticalScrollBar().setValue(y[0]));
            assertEquals(section, ((TocEntry) tree.getSelectionPath().getLastPathComponent()).getUrl());
        }

        int at = viewer.getVerticalScrollBar().getValue(); // section 3 holds the link
        Gui.clickLink(pane, "jr://wiz/45");
        assertTrue(nc.getCurrentToc() instanceof WizardToc);
        assertEquals("jr://wiz/45", nc.getCurrentToc().getCurrentUrl());
        Gui.click(toc.getBackButton());
        assertSame(toc, nc.getCurrentToc());
        assertEquals("jr://rep/3", ReportViewer.url);
        assertEquals(at, viewer.getVerticalScrollBar().getValue());

        // Takes the first glossary link's word id. The popup thread records the dialog's text, and
        // that text must appear as the word's first line in the English dictionary file.
        Matcher word = Pattern.compile("href=\"dictionary://(\\d+)\"").matcher(html);
        assertTrue(word.find());
        Object[] shown = new Object[1];
        Thread popup = new Thread(() -> {
            Dialog d = Gui.waitWindow(Dialog.class, "OK");
            shown[0] = Gui.find(d, JTextArea.class, null).getText();
            Gui.click(Gui.button(d, "OK"));
        });
        popup.start();
        Gui.clickLink(pane, "dictionary://" + word.group(1));
        popup.join(5000);
        String glossary = new String(Files.readAllBytes(new File("resources/en/dictionary/dictionary_en.xml").toPath()), "UTF-8");
        assertTrue("" + shown[0], glossary.contains("<word id=\"" + word.group(1) + "\"><line>" + shown[0] + "<"));

        try {
            // An http link ends in RuntimeOS.runURL, which OpenAnalysis.trap stops with a
            // SecurityException after recording it last in launched.
            LinkProtocolRegister.getInstance().performAction("http://www.example.com/");
            fail();
        } catch (SecurityException stopped) {
            assertEquals("runURL", OpenAnalysis.launched.remove(OpenAnalysis.launched.size() - 1));
        }
    }

    /** An Error that generating the report raises again after its one retry reaches the caller. */
    @Test(timeout = 60000)
    public void reportErrorEndsRetry() throws Exception {
        // The viewer throws OutOfMemoryError from setText, and with bDataChange set, entering the
        // panel generates the report again. The Error must escape rather than loop; the 60 s
        // timeout catches a loop.
        ReportPanel panel = new ReportPanel();
        panel.reportViewer = new ReportViewer() {
            @Override
            public void setText(String t) {
                throw new OutOfMemoryError("report");
            }
        };
        MasterChangeListener.bDataChange = true;
        try {
            panel.onEnterPanel();
            fail();
        } catch (OutOfMemoryError expected) {
        }
    }

    /** Report > Print opens the preview of the report, whose print button reaches the printing. */
    @Test
    public void print() throws Exception {
        Gui.click(Gui.menuItem(f, "Report", "Print"));
        JDialog preview = Gui.waitWindow(JDialog.class, "Close");
        int pages = 0;
        // Reads the page count from the toolbar label ending in " pages", so "24 pages" gives 24.
        // With no such label, pages stays 0 and the assertion fails.
        for (Component c : Gui.find(preview, JToolBar.class, null).getComponents())
            if (c instanceof JLabel && ((JLabel) c).getText().endsWith(" pages"))
                pages = Integer.parseInt(((JLabel) c).getText().split(" ")[0]);
        assertTrue("pages " + pages, pages > 10);
        // without a printer the program says so; with one, the print dialog comes
        Thread answer = Gui.inBackground(() -> {
            AbstractButton b = null;
            // Polls every 100 ms with no limit of its own for any other showing dialog, then
            // clicks its OK or else its Cancel. The join below bounds the wait.
            while (b == null) {
                Gui.sleep(100);
                for (Window w : Window.getWindows())
                    if (b == null && w instanceof Dialog && w != preview && w.isShowing()) {
                        b = Gui.find((Dialog) w, AbstractButton.class, "OK");
                        b = b != null ? b : Gui.find((Dialog) w, AbstractButton.class, "Cancel");
                    }
            }
            Gui.click(b);
        });
        Gui.click(Gui.find(preview, TBButton.class, null));
        answer.join(5000);
        assertFalse(answer.isAlive());
        // Disposing on the event thread keeps the preview from being found by a later test.
        Gui.edt(preview::dispose);
    }

    /**
     * Report > Export as PDF and as RTF write the report's sections and charts, then open the
     * file the way the code does off Windows: through RuntimeOS.openFile.
     */
    @Test
    public void export() throws Exception {
        File pdf = new File(Gui.HOME, "report.pdf"), rtf = new File(Gui.HOME, "report.rtf");
        for (File file : new File[] {pdf, rtf}) {
            file.delete();
            OpenAnalysis.launched.clear();
            // Both helpers start before the menu click: one picks the file in the Save chooser,
            // and the other answers Yes, waited on up to 60 s while the export runs.
            Thread chooser = Gui.choose("Save", file), yes = Gui.answer("Yes");
            Gui.click(Gui.menuItem(f, "Report", "Export as " + (file == pdf ? "PDF" : "RTF")));
            chooser.join(5000);
            yes.join(60000);
            // Waits up to five seconds for the open to reach RuntimeOS. launched is cleared for
            // each file, so exactly one openFile must be recorded.
            for (int i = 0; i < 50 && OpenAnalysis.launched.isEmpty(); i++)
                Gui.sleep(100);
            assertEquals("[openFile]", OpenAnalysis.launched.toString());
        }

        ReportTocDescriptor[] sections = new L0Section().getToc();
        int chartPage = 0, images = 0;
        try (PDDocument d = PDDocument.load(pdf)) {
            String text = new PDFTextStripper().getText(d);
            for (ReportTocDescriptor s : sections)
                assertTrue(s.getText(), text.contains(s.getText()));
            // images counts every image XObject across all pages, and chartPage is the 1-based
            // number of the page holding the first one.
            for (int i = 0; i < d.getNumberOfPages(); i++) {
                PDPage p = d.getPage(i);
                for (COSName n : p.getResources().getXObjectNames())
                    if (p.getResources().isImageXObject(n) && ++images == 1)
                        chartPage = i + 1;
            }
        }
        assertEquals(19, images); // 18 charts and the life cycle stage picture
        File png = new File(Gui.HOME, "page");
        // pdftoppm at 72 dpi renders only that page to a single PNG, page.png, in the home folder.
        new ProcessBuilder("pdftoppm", "-r", "72", "-f", "" + chartPage, "-l", "" + chartPage, "-singlefile", "-png",
            pdf.getPath(), png.getPath()).inheritIO().start().waitFor();
        BufferedImage page = ImageIO.read(new File(png.getPath() + ".png"));
        int blue = 0; // the first chart's polygon in its data set's colour
        for (int x = 0; x < page.getWidth(); x++)
            for (int y = 0; y < page.getHeight(); y++) {
                int c = page.getRGB(x, y);
                // A pixel counts when blue exceeds red by more than 120. For example, 0x2040E0 has
                // blue 224 minus red 32, which is 192.
                blue += (c & 0xff) - (c >> 16 & 0xff) > 120 ? 1 : 0;
            }
        assertTrue("blue " + blue, blue > 200);

        String raw = new String(Files.readAllBytes(rtf.toPath()), "ISO-8859-1");
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // equals the number of \pict groups, 19 as in the PDF.
        assertEquals(19, raw.split("\\\\pict", -1).length - 1);
        // Parsing with Swing's RTF kit turns the file into plain text, so the section titles can
        // be searched.
        Document d = new RTFEditorKit().createDefaultDocument();
        try (FileInputStream in = new FileInputStream(rtf)) {
            new RTFEditorKit().read(in, d, 0);
        }
        String text = d.getText(0, d.getLength());
        for (ReportTocDescriptor s : sections)
            assertTrue(s.getText(), text.contains(s.getText()));
    }
}
