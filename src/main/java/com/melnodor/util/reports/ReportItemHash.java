/*
 * Loads a localized table of named text entries from an XML resource the first time the singleton
 * is requested, and serves lookups from it. The default locale's language selects content_de,
 * content_nl, content_fr or, for any other language, content_en. Both a load failure and a lookup
 * of an unknown name terminate the JVM with status 1.
 */
package com.melnodor.util.reports;

import java.net.URL;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ReportItemHash
{
	private static ReportItemHash instance = null;

	/**
	 * Maps each file element's name attribute to its text. It is filled only in the constructor.
	 */
	private Hashtable hash = new Hashtable();

	public static ReportItemHash getInstance()
	{
		if ( instance == null )
		{
			instance = new ReportItemHash();
		}

		return instance;
	}

	/**
	 * The four branches differ only in the resource name. Each branch stores every "file" element
	 * in document order, so a repeated name keeps the text of its last occurrence.
	 */
	private ReportItemHash()
	{
		try
		{
			if ( Locale.getDefault().getLanguage().equals( "de" ) )
			{
				Document docDe = getDomDoc( this.getClass().getResource( "content_de.xml" ), true );
				Element rootDe = docDe.getDocumentElement();
				NodeList deFiles = rootDe.getElementsByTagName( "file" );

				for ( int i = 0; i < deFiles.getLength(); i++ )
				{
					Element elDe = (Element) deFiles.item( i );
					String s = elDe.getAttribute( "name" );
					// If an element has no child node, getFirstChild returns null, and the
					// resulting exception ends the process through the catch below.
					String de = elDe.getFirstChild().getNodeValue();
					hash.put( s, de );
				}
			}
			else if ( Locale.getDefault().getLanguage().equals( "nl" ) )
			{
				Document docNl = getDomDoc( this.getClass().getResource( "content_nl.xml" ), true );
				Element rootNl = docNl.getDocumentElement();
				NodeList nlFiles = rootNl.getElementsByTagName( "file" );

				for ( int i = 0; i < nlFiles.getLength(); i++ )
				{
					Element elNl = (Element) nlFiles.item( i );
					String s = elNl.getAttribute( "name" );
					String nl = elNl.getFirstChild().getNodeValue();
					hash.put( s, nl );
				}
			}
			else if ( Locale.getDefault().getLanguage().equals( "fr" ) )
			{
				Document docFr = getDomDoc( this.getClass().getResource( "content_fr.xml" ), true );
				Element rootFr = docFr.getDocumentElement();
				NodeList frFiles = rootFr.getElementsByTagName( "file" );

				for ( int i = 0; i < frFiles.getLength(); i++ )
				{
					Element elFr = (Element) frFiles.item( i );
					String s = elFr.getAttribute( "name" );
					String fr = elFr.getFirstChild().getNodeValue();
					hash.put( s, fr );
				}
			}
			else
			{
				Document docEn = getDomDoc( this.getClass().getResource( "content_en.xml" ), true );
				Element rootEn = docEn.getDocumentElement();
				NodeList enFiles = rootEn.getElementsByTagName( "file" );

				for ( int i = 0; i < enFiles.getLength(); i++ )
				{
					Element elEn = (Element) enFiles.item( i );
					String s = elEn.getAttribute( "name" );
					String en = elEn.getFirstChild().getNodeValue();
					hash.put( s, en );
				}
			}
		}
		catch ( Exception ex )
		{
			// Includes the case where getDomDoc returned null after a parse failure, because
			// getDocumentElement then throws.
			ex.printStackTrace();
			// Exits with a failure status.
			System.exit( 1 );
		}
	}

	/**
	 * Parses the resource with a new factory on every call. It returns null instead of throwing if
	 * opening, parsing or validation fails.
	 */
	public Document getDomDoc(URL file, boolean validating)
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Merges CDATA sections into adjacent text, so an entry's text reaches the constructor
			// as one first child.
			factory.setCoalescing( true );
			// Validation is requested when the flag is true, and the constructor always passes
			// true.
			factory.setValidating( validating );

			DocumentBuilder builder = factory.newDocumentBuilder();
			return builder.parse( file.openStream() );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns the stored text for a name. For an unknown name, hash.get gives null and toString
	 * throws, which shows a "not found" dialog and exits, so the final return is not reached in
	 * that case.
	 */
	public String get(String s)
	{
		try
		{
			Object o = hash.get( s );
			return o.toString();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog( null, new StringBuffer().append( "value " ).append( s ).append(
				" not found" ).toString() );
			System.exit( 1 );
		}

		return "";
	}
}
