/*
 * Defines the operations every report format implements: titles, paragraphs, lists, links, images
 * and chart images. The convenience overloads fill in left alignment, a big title, non-bold text
 * or link level 1, then pass the call to the matching abstract method. A caller starts a report,
 * adds content in order, closes the report and then reads getReportContent. The base
 * getReportContent returns sReport, and subclasses may override it.
 */
package com.melnodor.util.reports.builder;

public abstract class AbstractReportBuilder {
	/**
	 * Starts empty. The HTML subclass overrides getReportContent and never reads this field, while
	 * the PDF subclass overwrites it on each read.
	 */
	protected String sReport = "";
	public static final int ALIGN_LEFT = 1;
	public static final int ALIGN_CENTER = 2;
	public static final int ALIGN_RIGHT = 3;
	public static final int TITLE_BIG = 1;
	public static final int TITLE_MEDIUM = 2;
	public static final int TITLE_SMALL = 3;



	public AbstractReportBuilder() {
		super();
	}

	public abstract void startNewReport();

	public abstract void closeReport();

	public abstract void addTitle(String title,String id,int align,int size);

	public void addTitle(String title,String id,int align){
		addTitle(title,id,align,TITLE_BIG);
	}

	/**
	 * The size comes first so that this overload differs from addTitle(String,String,int), where
	 * the int is the alignment. For example, addTitle(TITLE_SMALL, "x", "id") gives a small,
	 * left-aligned title.
	 */
	public void addTitle(int size,String title,String id){
		addTitle(title,id,ALIGN_LEFT,size);
	}

	public void addTitle(String title,String id){
		addTitle(title,id,ALIGN_LEFT,TITLE_BIG);
	}

	public abstract void addParagraph(String paragraph,int align,boolean bold);


	public void addParagraph(String paragraph,boolean bold){
		addParagraph(paragraph,ALIGN_LEFT,bold);
	}

	public void addParagraph(String paragraph,int align){
		addParagraph(paragraph,align,false);
	}


	public void addParagraph(String paragraph){
		addParagraph(paragraph,ALIGN_LEFT,false);
	}

	public abstract void addListElement(String txt);

	public abstract void startListSection();

	public abstract void closeListSection();

	public abstract void addBullet(String bullet);


	public void addLink(String text, String link){
		addLink(1,text,link);
	}

	public abstract void addLink(int level, String text, String link);

	public abstract void addImage(String link);

	public abstract void addChartSource(Class chartClass);

	public String getReportContent(){
		return sReport;
	}


}
