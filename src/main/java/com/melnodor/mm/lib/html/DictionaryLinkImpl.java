package com.melnodor.mm.lib.html;

import com.melnodor.mm.lib.AdvancedTextArea;
import com.melnodor.mm.main.MainFrame;
import com.melnodor.util.html.LinkGenerator;
import com.melnodor.util.pref.IPreferences;

import java.awt.Dimension;
import java.io.File;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DictionaryLinkImpl implements LinkGenerator {

	Element root;
	String glossary = "";
	
    public static final String DICTIONARY_PROTOCOL ="dictionary://";

	DictionaryLinkImpl(){
		try {
			String slash = File.separator;
	        String lang = Locale.getDefault().getLanguage();
		    // With language en on a non-Mac Unix system this resolves to
		    // resources/en/dictionary/dictionary_en.xml, relative to the working directory.
		    File file = new File(
		    	"resources" +
		    	((IPreferences.IS_MAC)?slash+"macos" :"") +
		    	slash + lang + 
				slash + "dictionary"+	
				slash + "dictionary_" + lang + ".xml"); 
		
		    // A parse failure ends the application inside getDomDoc. A missing bundle key is
		    // caught here, leaves glossary empty and only prints the trace.
		    root = getDomDoc(file.toURL(),true).getDocumentElement();
		    glossary = ResourceBundle.getBundle("com.melnodor.mm.main.Res").getString("Glossary");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Scans only the root's direct children. The first word element whose id matches returns the
	 * trimmed text of its first line child. If no word matches, or the match has no line, the
	 * method returns a fixed "search <id> again" message.
	 */
	String getElement(String id){
			for(int i=0 ;i <root.getChildNodes().getLength(); i++){
				if(root.getChildNodes().item(i).getNodeName().equals("word")){
					Element eWord = (Element)root.getChildNodes().item(i);
					if(eWord.getAttribute("id").equals(id)){
						for(int j=0 ;j <eWord.getChildNodes().getLength(); j++){
							if(eWord.getChildNodes().item(j).getNodeName().equals("line")){
								Element eLine = (Element)eWord.getChildNodes().item(j);
								return eLine.getFirstChild().getNodeValue().trim();
							}
						}
					}
				}
			}
			
		return "search "+ id + " again";
	}

	public void performAction(String url) {
		if(url.startsWith(DICTIONARY_PROTOCOL)){
            MainFrame mf=MainFrame.getInstance();
			AdvancedTextArea t = new AdvancedTextArea();
			t.setText(getElement(url.substring(DICTIONARY_PROTOCOL.length())));
			t.setEditable(false);
			t.setWrapStyleWord(true);
			t.setLineWrap(true);
			JScrollPane sp = new JScrollPane();
			sp.getViewport().add(t);
			sp.setPreferredSize(new Dimension(300, 200));
            ImageIcon img=new ImageIcon(getClass().getResource("/icons/glossary.png"));
			JOptionPane.showMessageDialog(mf,sp,
										  glossary, JOptionPane.PLAIN_MESSAGE,img);

		}
	}
	
	
	public Document getDomDoc(URL file,boolean validating) {
		try {
			//			 Use the JAXP pluggablity layer to instantiate a DocumentBuilderFactory
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setCoalescing(true);
			factory.setValidating(validating);
			DocumentBuilder builder = factory.newDocumentBuilder();
			
			//			 Parse the input document
			return builder.parse( file.openStream() );
		} catch (Exception e) {
	  e.printStackTrace();
	  	System.exit(0);
		}
		return null;
	}
}
