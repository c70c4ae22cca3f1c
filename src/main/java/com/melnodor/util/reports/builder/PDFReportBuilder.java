/*
 * Writes report content into an iText PDF document that streams to the file given to the
 * constructor. startNewReport opens the document, each add method appends paragraphs, chunks or
 * images directly, and closeReport closes the writer. List items are the exception: they collect
 * in currentList and are written when setListMode(false) runs, which every other add method and
 * closeReport call first. lastWasLink makes the next paragraph or title insert a blank line after
 * a run of links. getReportContent returns a fixed, empty HTML page rather than the PDF.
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

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;

public class PDFReportBuilder extends AbstractReportBuilder {

	/**
	 * Null when the constructor got no file. In that case the close call in closeReport throws,
	 * and only an error message is printed.
	 */
	private com.lowagie.text.pdf.PdfWriter pdfWriter;
	private com.lowagie.text.Document pdfDocument = new Document();

	/**
	 * Holds the pending list items; it is null between lists.
	 */
	private List currentList = null;
	private boolean listMode = false;
	/**
	 * Set by addLink and consumed by the next paragraph or title, which then adds a spacer
	 * paragraph.
	 */
	private boolean lastWasLink = false;


	public PDFReportBuilder(File pdfFile) throws Exception{
		if (pdfFile != null){
			pdfWriter = PdfWriter.getInstance(pdfDocument, new FileOutputStream(pdfFile));
			// Keeps images in the order they are added instead of letting later text move ahead of
			// an image that doesn't fit on the page.
			pdfWriter.setStrictImageSequence(true);
		}
	}


	@Override
	public void addBullet(String bullet) {
		// Flushes any pending list and clears the link flag, but writes nothing to the PDF; only
		// an empty line goes to standard output.
		setListMode(false);
		System.out.println();
		lastWasLink = false;

	}

	@Override
	public void addChartSource(Class chartClass) {
		setListMode(false);
		lastWasLink = false;
		DefaultMMChart chart = null;
		try {
			try {
				// Strips the "class " prefix from Class.toString and instantiates that class
				// through its no-argument constructor. If that fails, chart stays null, getImage
				// throws, and the outer catch skips the chart.
				chart = (DefaultMMChart)Class.forName(chartClass.toString().substring(6)).newInstance();
			}
			catch (Exception ex){
				ex.printStackTrace();
			}

			Image image = Image.getInstance(chart.getImage(),null);
			Paragraph p = new Paragraph();
			p.setAlignment(com.lowagie.text.Paragraph.ALIGN_CENTER);

			p.add(new com.lowagie.text.Paragraph(""));
			p.add(image);
			pdfDocument.add(p);
		} catch (Exception ex){
			ex.printStackTrace();
		}

	}

	@Override
	public void addImage(String link) {
		lastWasLink = false;
		setListMode(false);

		try {
			// The link is resolved as a classpath resource relative to this class's package unless
			// it starts with /. Any failure is printed to standard error, and no image is added.
			ImageIcon image = new ImageIcon(this.getClass().getResource(link));

			Image newImage = Image.getInstance(image.getImage(),null);
			Paragraph p = new Paragraph();
			p.setAlignment(com.lowagie.text.Paragraph.ALIGN_CENTER);

			p.add(new com.lowagie.text.Paragraph(""));
			p.add(newImage);
			pdfDocument.add(p);
		} catch (Exception ex){
			System.err.println(ex.getMessage());
		}
	}


	@Override
	public void addLink(int level,String text, String link) {
		setListMode(false);

		try {
			// The text is set in underlined black 10-point Arial and ends with a newline; an
			// indent chunk from getSpaces is added before it.
			Chunk p = new  com.lowagie.text.Chunk(text+"\n",
					com.lowagie.text.FontFactory.getFont("Arial", 10, com.lowagie.text.Font.UNDERLINE, new Color(0, 0, 0) ));

			pdfDocument.add(new com.lowagie.text.Chunk(getSpaces(level)));
			pdfDocument.add(p);

		} catch (com.lowagie.text.DocumentException ex) {
			System.err.println(getClass().getName()+" addLink -- > "+ex.getMessage());
		} finally {
			// Set in finally, so even a failed add counts as a link for the spacing in
			// addParagraph and addTitle.
			lastWasLink = true;
		}
	}

	/**
	 * Adds two groups of three spaces per level, so level 1 gives 6 spaces and level 0 or less
	 * gives none.
	 */
	private String getSpaces(int iLevel){
		String s ="";
		for (int i =0;i<(2*iLevel);i++){
			s += "   ";
		}
		return s;
	}


	@Override
	public void addListElement(String txt) {
		// Items gather in currentList and reach the document only when another add method or
		// closeReport leaves list mode.
		if (currentList == null){
			// An unnumbered list with a 10-point symbol indent, created on the first item of a
			// run.
			currentList = new List(false,10);
		}
		// Called with true, setListMode writes nothing, so the pending list keeps growing.
		setListMode(true);
		currentList.add(new ListItem(txt));
	}

	@Override
	public void addParagraph(String paragraph, int align, boolean bold) {
		setListMode(false);

		try {

			Paragraph p = new Paragraph(" ");		
						
			// After a run of links, a paragraph holding one space separates the links from this
			// paragraph.
			if (lastWasLink){
				lastWasLink = false;
				pdfDocument.add(p);
			}
			
			// The font family and size come from a default Paragraph's font; only the style
			// changes with bold.
			Paragraph par = new Paragraph(getCleanedDictionaryContent(paragraph),
							new Font(Font.getFamilyIndex(p.font().getFamilyname()),p.font().size(),bold ? Font.BOLD : Font.NORMAL));
			
			// The builder's alignment codes 1 to 3 are one above the document's left, center, right.
			par.setAlignment(align - 1);
			par.setSpacingBefore(3);
			pdfDocument.add(par);
		} catch (DocumentException ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Paragraph event hook; does nothing.
	 */
	public void onParagraph(PdfWriter writer,Document document,float position){


	}
	@Override
	public void startListSection() {


	}

	@Override
	public void closeListSection() {

	}

	@Override
	public void addTitle(String title, String id, int align, int size) {
		setListMode(false);

		try {
			float fontSize = 12f;
			// Big, medium and small map to 16, 14 and 13 points; any other size value gets 12.
			switch (size) {
				case TITLE_BIG : fontSize = 16f; break;
				case TITLE_MEDIUM : fontSize = 14f; break;
				case TITLE_SMALL : fontSize = 13f; break;
				default : fontSize = 12f;
			}
			
			
			
			if (lastWasLink){
				lastWasLink = false;
				pdfDocument.add(new Paragraph(" "));
			}
			
			
			Paragraph p = new Paragraph (getCleanedDictionaryContent(title),FontFactory.getFont("Helvetica",fontSize,
																com.lowagie.text.Font.BOLD,new Color(68,82,119)));
			p.setAlignment(align - 1);
			System.out.println(getClass().getName()+" addTitle --> "+fontSize);

			// Paragraphs holding one space before and after set the title apart from the
			// surrounding content.
			pdfDocument.add(new Paragraph(" "));
			pdfDocument.add(p);
			pdfDocument.add(new Paragraph(" "));
		}
		catch (DocumentException ex)
		{
		}
	}
	   
	
	@Override
	public void closeReport() {
		// Flushing first puts any trailing list items into the document before the writer closes.
		setListMode(false);
		try {
			pdfWriter.close();
		} catch (Exception ex){
			System.err.println(ex.getMessage());
		}

	}

	@Override
	public void startNewReport() {
		// The document must be open before any add call can write content, so this is the first
		// call of a report.
		pdfDocument.open();

	}


	public String getReportContent() {
		// Overwrites sReport with the same fixed, empty HTML page on each call; the PDF itself
		// goes to the file.
		sReport = "<html><head></head>\n<body leftmargin=\"10\" topmargin=\"10\" marginwidth=\"10\" marginheight=\"10\">\n";
		sReport +="<h1></h1>";
		sReport += "<p id=\"test\"></p>";
		sReport+="</body></html>";
		return sReport;
	}


	/**
	 * Reduces each ##number##term%% marker to its term, so "see ##42##Tax%% here" becomes "see Tax
	 * here". It then turns [o] and [-] into five spaces and a dash, and [u] into eleven spaces and
	 * a dash.
	 */
	private static String getCleanedDictionaryContent(String text){
		Pattern patt = Pattern.compile("##([0-9]+)##([^%]+)%%");
		Matcher mattcher = patt.matcher(text);
		String result = text;
		while (mattcher.find()){

			result = mattcher.replaceFirst(Matcher.quoteReplacement(mattcher.group(2)));
			mattcher = patt.matcher(result);

		}


		result = result.replaceAll("\\[o\\]","     - ");
		result = result.replaceAll("\\[-\\]","     - ");
		result = result.replaceAll("\\[u\\]","           - ");

		return result;

	}


	public boolean isListMode() {
		return listMode;
	}

	public void setListMode(boolean listMode) {
		// leaving list mode writes the pending list to the document
		if (this.listMode = !listMode){
			try {
				if (currentList != null){
					pdfDocument.add(currentList);
				}
			} catch (Exception ex){

			} finally {
				// Cleared in finally, so a list whose add failed is dropped rather than written
				// again later.
				currentList = null;
			}
		}
		this.listMode = listMode;
	}

}
