package com.melnodor.mm.lib.html;

import com.melnodor.mm.lib.AdvancedTextPane;
import com.melnodor.util.html.LinkProtocolRegister;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JOptionPane;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

public class CustomEditorPane extends AdvancedTextPane implements MouseListener {

	static LinkProtocolRegister lpr = LinkProtocolRegister.getInstance();
	static {
		lpr.registerProtocol(JasperLinkImpl.JASPER_PROTOCOL,
				new JasperLinkImpl());
		lpr.registerProtocol(DictionaryLinkImpl.DICTIONARY_PROTOCOL,
				new DictionaryLinkImpl());
		lpr.registerProtocol(MainFrameLinkImpl.MAIN_PROTOCOL,
				new MainFrameLinkImpl());
		lpr.registerProtocol(HttpLinkImpl.HTTP_PROTOCOL,
				new HttpLinkImpl());

	}

	public CustomEditorPane() {
		super();
		setEditable(false);
		addMouseListener(this);
		setEditorKit(CustomHtmlEditorKit.getInstance());
	}

	public void mouseClicked(MouseEvent e) {

		// Only the primary button follows links, and clicks with any other button are ignored.
		if (e.getButton() != MouseEvent.BUTTON1)
			return;

		Element elem = ((HTMLEditorKit) getEditorKit())
				.getCharacterAttributeRun();

		if (elem.getAttributes().getAttribute(HTML.Tag.A) != null) {
			SimpleAttributeSet sas = (SimpleAttributeSet) elem.getAttributes()
					.getAttribute(HTML.Tag.A);
			if (sas != null && sas.getAttribute(HTML.Attribute.HREF) != null) {
				String href = sas.getAttribute(HTML.Attribute.HREF).toString();

				try {
					// Logs the anchor's visible text and its target to stderr before dispatching.
					System.err.println(getText(elem.getStartOffset(), elem
							.getEndOffset()
							- elem.getStartOffset())
							+ "->" + href);
					lpr.performAction(href);
				} catch (Exception ex) {
					// Any exception thrown while logging or dispatching is shown to the user in a
					// message dialog that names the href.
					JOptionPane.showMessageDialog(this, href
							+ " has no reg linkRegistatorImpl");
				}
			}

		}
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
