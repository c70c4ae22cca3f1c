package com.melnodor.util.reports.builder;

import com.melnodor.util.html.ImageProtocolRegister;

import java.awt.Image;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A HTML report builder.
 *
 * It defines all the CSS-Styles.
 * There are different Report-Sections available, which can be selected and modified depending on the status of the report.
 * e.g.
 * - we have a Paragraph of Text. If we are in List-Mode, it will be laid out in another section.
 *
 */
public class HTMLReportBuilder extends AbstractReportBuilder{

	/**
	 * Created fresh by startNewReport. Until then it is null, so any add method or
	 * getReportContent fails.
	 */
	private StringBuffer reportStringBuffer;
	public static final String CHART_PROTOCOL = "chart://";
	public static final String IMAGE_FILE_PROTOCOL = "imageFile://";

	/**
	 * Created lazily and shared. Because the buffer lives in this instance, starting a new report
	 * discards the previous report's content.
	 */
	private static HTMLReportBuilder instance = null;

	/**
	 * True while a cell of consecutive links is open and still needs its closing td and tr.
	 */
	private boolean linkMode = false;
	/**
	 * True while a cell of consecutive list items is open and still needs its closing td and tr.
	 */
	private boolean listMode = false;
	/**
	 * Set after the first item of the current list so that later items get a leading br. It is
	 * reset whenever list mode is turned off.
	 */
	private boolean firstListAdded = false;

	/**
	 * The code is inserted as-is inside a padded, left-aligned text cell of its own row.
	 */
	public void addPlainHTML(String code){
		setLinkMode(false);
		setListMode(false);

		reportStringBuffer.append("<tr>\n");
		reportStringBuffer.append("<td width=\"100%\" align =\"left\" class=\"text\" style=\"padding:10\">\n");

		reportStringBuffer.append(code);

		reportStringBuffer.append("</td>\n");
		reportStringBuffer.append("</tr>\n");

	}

	public static HTMLReportBuilder getInstance(){
		if (instance == null){
			instance  = new HTMLReportBuilder();
		}
		return instance;
	}

	public boolean isLinkMode() {
		return linkMode;
	}

	public boolean isListMode() {
		return listMode;
	}

	/**
	 * Private, so instances come only from getInstance; the buffer is not created here.
	 */
	private HTMLReportBuilder(){

	}


	@Override
	public void addBullet(String bullet) {
		// Leaving both modes first closes any open link or list cell, so the li element follows
		// the closed row.
		setLinkMode(false);
		setListMode(false);

		reportStringBuffer.append("<li class=\"text\">"+bullet+"</li>\n");

	}

	@Override
	public void addListElement(String txt){
		setLinkMode(false);
		// Only the first item of a run opens a row and cell. Later items reuse that cell, and it
		// is closed when another method turns list mode off.
		if (!isListMode()){
			reportStringBuffer.append("<tr>\n");
			reportStringBuffer.append("<td width=\"100%\" class=\"text\">\n");
		}
		// The first item after entering list mode gets no leading br, because firstListAdded was
		// reset when list mode last went off.
		if (firstListAdded){
			reportStringBuffer.append("<br>");
		}
		firstListAdded = true;
		reportStringBuffer.append("&nbsp;&nbsp;&nbsp;");
		reportStringBuffer.append("&nbsp;&nbsp;&nbsp;<img src=\"imageFile:///com/melnodor/mm/report/bulletFilled.png\">&nbsp;");
		reportStringBuffer.append(txt);
		// Set last, so the check at the top of the next call sees that the cell is already open.
		setListMode(true);
	}




	@Override
	public void addImage(String link) {
		setLinkMode(false);
		setListMode(false);

		// These stay 0 if the image can't be loaded, and the tag is then still written with height
		// and width 0.
		int h = 0;
		int w = 0;

		try {
			Image im = ImageProtocolRegister.getInstance().getImage(IMAGE_FILE_PROTOCOL+link);
			h = im.getHeight(null);
			w = im.getWidth(null);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		};

		reportStringBuffer.append("<tr>\n");
		reportStringBuffer.append("<td width=\"100%\">\n");
		reportStringBuffer.append("<br><div align=\"center\"><img src =\""+IMAGE_FILE_PROTOCOL+link+"\" height = \""+h+"\" width  = \""+w+"\" border = \"0\"></div>\n");
		reportStringBuffer.append("</td>\n");
		reportStringBuffer.append("</tr>\n");
	}

	/**
	 * Adds a link; consecutive links share one table cell, which is closed
	 * when the link mode is left.
	 */
	@Override
	public void addLink(int level,String text, String link) {
		setListMode(false);

		// A row and cell open only when the previous call wasn't a link, so a run of links stacks
		// in one cell, each ending with a br.
		if (! isLinkMode()){
			reportStringBuffer.append("<tr>\n");
			reportStringBuffer.append("<td width=\"100%\" align=\"left\">\n");
		}

		// Indentation comes from getNbsp(level). The text and the link target are inserted without
		// escaping.
		this.reportStringBuffer.append(getNbsp(level)+"<a href =\""+link+"\" class=\"bluetext\">"+text+"</a>&nbsp;<br>\n");

		setLinkMode(true);
	}

	/**
	 * Each level adds two indents of four &nbsp;, so level 1 gives 8. Level 0 or less gives none.
	 */
	private String getNbsp(int iLevel){
		String s ="";
		for (int i =0;i<(2*iLevel);i++){
			s += "&nbsp;&nbsp;&nbsp;&nbsp;";
		}
		return s;
	}


	@Override
	public void addChartSource(Class chart) {
		setLinkMode(false);
		setListMode(false);

		reportStringBuffer.append("<tr>\n");
		reportStringBuffer.append("<td width=\"100%\" align=\"center\">\n");
		reportStringBuffer.append("<br><img src =\""+CHART_PROTOCOL+chart.toString().substring(6)+"\" border = \"0\">\n");
		reportStringBuffer.append("</td>\n");
		reportStringBuffer.append("</tr>\n");
	}




	@Override
	public void addParagraph(String paragraph, int align, boolean bold) {
		setLinkMode(false);
		setListMode(false);

		// An align value other than the three constants leaves the align attribute empty.
		String sAlign = "";
		switch (align) {
			case ALIGN_LEFT : sAlign = "left"; break;
			case ALIGN_CENTER : sAlign = "center"; break;
			case ALIGN_RIGHT : sAlign = "right"; break;
		}

		//ampersands...must be changed first, or the entities below would be escaped again
		paragraph = paragraph.replaceAll("&","&amp;");

		paragraph = paragraph.replaceAll(">","&gt;");
		paragraph = paragraph.replaceAll("<","&lt;");

		// Newlines become br only after escaping, so the inserted tags are not turned into
		// entities.
		paragraph = paragraph.replaceAll("\\n","<br>");

		// Dictionary markers contain no &, < or >, so they survive the escaping above and are
		// turned into anchors here.
		paragraph = getCleanedDictionaryContent(paragraph);

		// The inline markers [o], [u] and [-] become indented arrow, dash and filled-bullet
		// prefixes; their brackets are escaped in the regex.
		paragraph = paragraph.replaceAll("\\[o\\]","&nbsp;&nbsp;&nbsp;<img src=\"imageFile:///com/melnodor/mm/report/arrow.png\">&nbsp;");
		paragraph = paragraph.replaceAll("\\[u\\]","&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;-&nbsp;");
		paragraph = paragraph.replaceAll("\\[-\\]","&nbsp;&nbsp;&nbsp;<img src=\"imageFile:///com/melnodor/mm/report/bulletFilled.png\">&nbsp;");

		reportStringBuffer.append("<tr>\n");

		//end of image-sources list - no spacing...
		int padding = paragraph.trim().equalsIgnoreCase("Grafikquellen:")?3:10;
		reportStringBuffer.append("<td width=\"100%\" align =\""+sAlign+"\" class=\"text\" style=\"padding:"+padding+"\">\n");

		reportStringBuffer.append((bold?"<b>":"")+paragraph+(bold?"</b>":""));

		reportStringBuffer.append("</td>\n");
		reportStringBuffer.append("</tr>\n");
	}

	@Override
	public void startListSection(){
		// This only ends link mode; the list cell itself is opened by the first addListElement.
		setLinkMode(false);
	}

	@Override
	public void closeListSection(){
		// Closes any open list cell, so the next list starts in a new row.
		setLinkMode(false);
		setListMode(false);
	}




	@Override
	public void addTitle(String title,String id, int align,int size) {
		setLinkMode(false);
		setListMode(false);

		String sAlign = "";
		switch (align) {
			case ALIGN_LEFT : sAlign = "left"; break;
			case ALIGN_CENTER : sAlign = "center"; break;
			case ALIGN_RIGHT : sAlign = "right"; break;
		}

		reportStringBuffer.append("<tr>\n");
		// TITLE_BIG gets a 70-pixel shaded header cell, and other sizes get a plain cell. The
		// class is "title" plus the size number, which matches .title1 to .title3 from
		// startNewReport; for example, TITLE_MEDIUM gives class title2 at 14px.
		reportStringBuffer.append(size==TITLE_BIG?"<td height=\"70\" bgcolor=\"#DEEBFE\" width=\"100%\" valign=\"middle\" class=\"title"+size+"\" align=\""+sAlign+"\" style=\"padding:10\">":"<td width=\"100%\" class=\"title"+size+"\" align=\""+sAlign+"\" style=\"padding:10\">\n");
		// The empty anchor carries the id so that an href of #id can jump here. The title is not
		// escaped; only its dictionary markers are converted.
		reportStringBuffer.append("<a id=\""+id+"\"></a>"+getCleanedDictionaryContent(title));

		reportStringBuffer.append("</td>\n");
		reportStringBuffer.append("</tr>\n");
	}


	@Override
	public void startNewReport() {
		// Replaces any previous buffer, then writes the head, the CSS classes and the opening
		// table tag; closeReport writes the matching closing tags.
		reportStringBuffer = new StringBuffer("<html><head><style type=\"text/css\">\n");
		reportStringBuffer.append(".text {\n");
		reportStringBuffer.append("font-family:  Arial, Helvetica, sans-serif;\n");
		reportStringBuffer.append("font-size: 10px;\n");
		reportStringBuffer.append("font-weight: normal;\n");
		reportStringBuffer.append("color: #000000;\n");
		reportStringBuffer.append("}\n");

		reportStringBuffer.append(".title {\n");
		reportStringBuffer.append("font-family:  Arial, Helvetica, sans-serif;\n");
		reportStringBuffer.append("font-weight: bold;\n");
		reportStringBuffer.append("color: #435174;\n");
		reportStringBuffer.append("}\n");

		reportStringBuffer.append(".title1 {\n");
		reportStringBuffer.append("font-family:  Arial, Helvetica, sans-serif;\n");
		reportStringBuffer.append("font-weight: bold;\n");
		reportStringBuffer.append("font-size: 16px;\n");
		reportStringBuffer.append("color: #435174;\n");
		reportStringBuffer.append("}\n");

		reportStringBuffer.append(".title2 {\n");
		reportStringBuffer.append("font-family:  Arial, Helvetica, sans-serif;\n");
		reportStringBuffer.append("font-weight: bold;\n");
		reportStringBuffer.append("font-size: 14px;\n");
		reportStringBuffer.append("color: #435174;\n");
		reportStringBuffer.append("}\n");

		reportStringBuffer.append(".title3 {\n");
		reportStringBuffer.append("font-family:  Arial, Helvetica, sans-serif;\n");
		reportStringBuffer.append("font-weight: bold;\n");
		reportStringBuffer.append("font-size: 12px;\n");
		reportStringBuffer.append("color: #435174;\n");
		reportStringBuffer.append("}\n");

		reportStringBuffer.append(".bluetext {\n");
		reportStringBuffer.append("font-family:  Arial, Helvetica, sans-serif;\n");
		reportStringBuffer.append("font-weight: normal;\n");
		reportStringBuffer.append("color: #435174;\n");
		reportStringBuffer.append("}\n");

		reportStringBuffer.append("</style>\n");
		reportStringBuffer.append("</head>\n");
		reportStringBuffer.append("<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\n");
		reportStringBuffer.append("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
	}

	@Override
	public void closeReport() {
		// Turning both modes off first closes any cell left open by trailing links or list items,
		// before the table itself is closed.
		setLinkMode(false);
		setListMode(false);
		reportStringBuffer.append("</table>\n");
		reportStringBuffer.append("</body>\n");
		reportStringBuffer.append("</html>");
	}

	private static String getCleanedDictionaryContent(String text){
		Pattern patt = Pattern.compile("##([0-9]+)##([^%]+)%%");
		Matcher mattcher = patt.matcher(text);
		String result = text;
		while (mattcher.find()){

			result = mattcher.replaceFirst(Matcher.quoteReplacement("<a href=\"dictionary://"+mattcher.group(1)+"\" class=\"bluetext\">"+mattcher.group(2)+"</a>"));
			mattcher = patt.matcher(result);

		}
		return result;

	}


	/**
	 * Only a change from true to false writes the closing td and tr, so a call with false when no
	 * link cell is open adds nothing.
	 */
	public void setLinkMode(boolean linkMode) {
		if (this.linkMode && !linkMode){
			reportStringBuffer.append("</td>\n");
			reportStringBuffer.append("</tr>\n");
		}
		this.linkMode = linkMode;
	}

	/**
	 * The list cell is closed only on a change from true to false, but firstListAdded is reset on
	 * every call with false.
	 */
	public void setListMode(boolean listMode) {
		if (this.listMode && !listMode){
			reportStringBuffer.append("</td>\n");
			reportStringBuffer.append("</tr>\n");
		}
		this.listMode = listMode;
		if (!listMode){
			firstListAdded = false;
		}
	}

	/**
	 * Returns the buffer as it stands. Read before closeReport, the HTML lacks its closing tags
	 * and may still have an open cell.
	 */
	public String getReportContent(){
		return reportStringBuffer.toString();
	}

}
