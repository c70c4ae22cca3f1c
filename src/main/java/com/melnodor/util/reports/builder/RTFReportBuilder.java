/*
 * Builds an RTF report by adding titles, paragraphs, links, bullet lists and centered images to
 * one iText document that an RtfWriter streams into the file given to the constructor. Callers
 * open the document with startNewReport, add content, then finish with closeReport, which writes
 * out any pending list before closing the writer. Two flags record whether the last addition was
 * an image or a link, so the next title or paragraph can insert a blank spacer paragraph first.
 * List items collect in currentList and reach the document only when the list section is closed,
 * so the list appears where the close happens. Title and paragraph text passes through a cleaner
 * that unwraps dictionary markers and turns bullet tags into indented dashes.
 */
package com.melnodor.util.reports.builder;

import com.melnodor.mm.charts.DefaultMMChart;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.List;
import com.lowagie.text.ListItem;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.rtf.RtfWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class RTFReportBuilder extends AbstractReportBuilder {

    /**
     * Bound to rtfDocument in the constructor; stays null when no file is given.
     */
    private RtfWriter rtfWriter;
    private com.lowagie.text.Document rtfDocument = new com.lowagie.text.Document();


    /** List currently being filled */
    private List currentList = null;

    /**
     * Set by the add methods so later additions know whether to insert a spacer paragraph;
     * addImage and addChartSource set it, and text additions clear it.
     */
    private boolean lastAddWasImage = false;
    private boolean lastAddWasLink = false;

    /**
     * Attaching the writer here, before startNewReport opens the document, is what routes later
     * adds into the RTF stream.
     */
    public RTFReportBuilder(File rtfFile) throws Exception {

        if (rtfFile != null) {
            rtfWriter = RtfWriter.getInstance(rtfDocument,
                    new FileOutputStream(rtfFile));
        }

        
    }

    public void addBullet(String bullet) {
        System.out.println("addBullet");

        lastAddWasImage = false;
        lastAddWasLink = false;
    }

    public void addChartSource(Class chartClass) {
        System.out.println("adding chart source");


        try {
            // The frame serves only as the ImageObserver for reading the chart image size and
            // drawing it.
            JFrame f = new JFrame();
            DefaultMMChart chart=null;
            // Instantiates the chart reflectively through its no-argument constructor.
            try{
               // strip the "class " prefix of Class.toString()
               chart = (DefaultMMChart)Class.forName(chartClass.toString().substring(6)).newInstance();

                
            }catch(Exception ex){
                ex.printStackTrace();
            }
            // Copies the chart image into an RGB buffer of the same size so ImageIO can encode it
            // as JPEG.
            BufferedImage bImage = new BufferedImage(chart.getImage().getWidth(
                    f),
                    chart.getImage().getHeight(f),
                    BufferedImage.TYPE_INT_RGB);
            System.out.println(
                    "creating buffered image from chart source");
            System.out.println("image width -> " + bImage.getWidth());
            System.out.println("image height -> " + bImage.getHeight());
            // The JPEG round trip through a temp file gives iText an image it can load by URL; the
            // file is removed when the JVM exits.
            File tempFile = File.createTempFile("temp", "jpg");
            System.out.println("creating temp file ->" + tempFile);
            tempFile.deleteOnExit();
            System.out.println("file is delete on exit");
            bImage.getGraphics().drawImage(chart.getImage(), 0, 0, f);


            System.err.println("drown buffered image");
            if (ImageIO.write(bImage, "JPEG", tempFile)) {
                System.err.println("file is writen to " +
                        tempFile.getAbsolutePath());
                Image image = Image.getInstance(tempFile.toURL());


                // The blank inner paragraph puts a line of space above the centered image.
                Paragraph p=new Paragraph();
                p.setAlignment(Paragraph.ALIGN_CENTER);
                p.add(new Paragraph(" "));
                p.add(image);

                System.err.println("image is added");
                rtfDocument.add(p);
                lastAddWasImage = true;
                lastAddWasLink = false;
            } else {
                System.err.println(
                        "File is not writen. ERROR writing temp file");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void addImage(String link) {
        try {

            // The link is resolved as a classpath resource relative to this class; a missing
            // resource or a load failure only prints a message and leaves the flags unchanged.
            Image image = Image.getInstance(getClass().getResource(link));


            Paragraph p=new Paragraph();
            p.setAlignment(Paragraph.ALIGN_CENTER);
            p.add(new Paragraph(" "));
            p.add(image);

            rtfDocument.add(p);
            

            lastAddWasImage = true;
            lastAddWasLink = false;
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }

    }

    public void addLink(int level, String text, String link) {


        try {


            // Only an image triggers a spacer here; consecutive links stack directly because each
            // chunk ends with a newline.
            if (lastAddWasImage) {
                rtfDocument.add(new Paragraph(" "));
            }

            Chunk p = new Chunk(text + "\n",
                    FontFactory.getFont(
                            "Arial", 10, Font.UNDERLINE,
                            new Color(0, 0, 0)));


            // Indents by six spaces per level, e.g. level 2 gives twelve spaces.
            rtfDocument.add(new Chunk(getSpaces(level)));

            rtfDocument.add(p);


        } catch (DocumentException ex) {
            System.err.println(getClass().getName() + " addLink -- > " + ex.getMessage());
        }
        lastAddWasLink = true;
        lastAddWasImage = false;
    }

    /**
     * Builds the indent by repeating three spaces twice per level; zero or negative levels yield
     * an empty string.
     */
    private String getSpaces(int iLevel) {
        String s = "";
        for (int i = 0; i < (2 * iLevel); i++) {
            s = s + "   ";
        }
        return s;
    }

    public void addListElement(String txt) {

        // Opens a list on demand so items can be added without an explicit startListSection.
        if (currentList == null) {
            startListSection();
        }

        currentList.add(new ListItem(txt));

    }

    public void addParagraph(String paragraph, int align, boolean bold) {


        int alignment = Paragraph.ALIGN_UNDEFINED;
        // 1 = left, 2 = center, 3 = right
        switch (align) {
            case ALIGN_LEFT:
                alignment = Paragraph.ALIGN_LEFT;
                break;
            case ALIGN_CENTER:
                alignment = Paragraph.ALIGN_CENTER;
                break;
            case ALIGN_RIGHT:
                alignment = Paragraph.ALIGN_RIGHT;
                break;

            // Any unrecognised alignment value falls back to left.
            default:
                alignment = Paragraph.ALIGN_LEFT;
                break;
        }



        try {


            if (lastAddWasImage || lastAddWasLink) {
                rtfDocument.add(new Paragraph(" "));
            }
            // Undefined family and size keep the document defaults, so the bold flag only changes
            // the style.
            Paragraph p = new Paragraph(getCleanedDictionaryContent(paragraph),
                    new Font(Font.UNDEFINED, Font.UNDEFINED, bold ? Font.BOLD : Font.UNDEFINED));
            p.setAlignment(alignment);
            rtfDocument.add(p);
            lastAddWasLink = false;
            lastAddWasImage = false;
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }

}

    public void onParagraph(PdfWriter writer, Document document, float position) {
    }

    public void addTitle(String title, String id, int align, int size) {

        try {
            if (lastAddWasImage || lastAddWasLink) {
                rtfDocument.add(new Paragraph(" "));
            }

            // Maps the title level to a point size, e.g. TITLE_MEDIUM gives 14pt; any other value
            // uses 12pt.
            float fontSize = 12;

            // 1 = first level title, 2 = second, 3 = third
            switch (size) {
                case TITLE_BIG:
                    fontSize = 16f;
                    break;
                case TITLE_MEDIUM:
                    fontSize = 14f;
                    break;
                case TITLE_SMALL:
                    fontSize = 13f;
                    break;

                default:
                    fontSize = 12f;
                    break;
            }
            int alignment = Paragraph.ALIGN_UNDEFINED;

            // 1 = left, 2 = center, 3 = right
            switch (align) {
                case ALIGN_LEFT:
                    alignment = Paragraph.ALIGN_LEFT;
                    break;
                case ALIGN_CENTER:
                    alignment = Paragraph.ALIGN_CENTER;

                    break;
                case ALIGN_RIGHT:
                    alignment = Paragraph.ALIGN_RIGHT;
                    break;

                default:
                    alignment = Paragraph.ALIGN_LEFT;
                    break;
            }


            // Every title level uses bold Helvetica in the same fixed colour; only the size and
            // alignment vary.
            Paragraph p = new Paragraph(getCleanedDictionaryContent(title), FontFactory.getFont(
                    "Helvetica-Bold", fontSize, Font.BOLD,
                    new Color(68, 82, 119)));
            p.setAlignment(alignment);
            rtfDocument.add(p);
            lastAddWasLink = false;
        } catch (DocumentException ex) {

        }

        lastAddWasImage = false;

    }

    public void closeListSection() {
         System.out.println("Close List Selection");
         try {
            // The list is written as one block here, so its items appear at this point in the
            // document rather than where each was added.
            if (currentList != null) {
                rtfDocument.add(currentList);
            }

        } catch (DocumentException ex) {
            ex.printStackTrace();
        } finally {
            // Clearing in finally means a failed add still drops the list, and the next
            // addListElement starts a fresh one.
            currentList = null;
        }
    }

    public void closeReport() {

        // Writes out an open list before the writer closes so its items are not lost.
        closeListSection();
        try{
           
            rtfWriter.close();
        }catch(Exception ex){
            System.err.println(ex.getMessage());
        }
        
    }

    public void startListSection() {
        // Starting a new section writes out any unfinished list first.
        if (currentList != null) {
            closeListSection();
        }
        // Unnumbered list with a 10pt symbol indent.
        currentList = new List(false, 10f);
    }

    public void startNewReport() {
        // Opens the document so later adds are accepted and written through the writer.
        rtfDocument.open();
    }

    public String getReportContent() {

        sReport =
                "<html>" +
                "<head></head>\n" +
                "<body leftmargin=\"10\" topmargin=\"10\" marginwidth=\"10\" marginheight=\"10\">\n";
        sReport += "<h1>" + "" + "</h1>";
        sReport += "<p id=\"test\">" + "" + "</p>";

        sReport += "</body></html>";
        return sReport;
    }

    /**
     * Example: "See ##12##Help%%[o]" becomes "See Help" followed by an indented dash.
     */
    private static String getCleanedDictionaryContent(String text) {

        // replaces every "##id##text%%" dictionary entry by its text
        Pattern patt = Pattern.compile("##([0-9]+)##([^%]+)%%");
        Matcher mattcher = patt.matcher(text);
        String result = text;

        // Each pass replaces only the first match and rebuilds the matcher on the new string;
        // quoteReplacement keeps any $ or backslash in the entry text literal.
        while (mattcher.find()) {
            result = mattcher.replaceFirst(Matcher.quoteReplacement(mattcher.group(2)));
            mattcher = patt.matcher(result);
        }
        // [o] and [-] both become the same short indent and dash, while [u] gets a deeper indent.
        result = result.replaceAll("\\[o\\]", "     - ");
        result = result.replaceAll("\\[-\\]", "     - ");
        result = result.replaceAll("\\[u\\]", "           - ");


        return result;
    }
}
