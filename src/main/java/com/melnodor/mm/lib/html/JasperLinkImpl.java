package com.melnodor.mm.lib.html;

import com.melnodor.mm.browser.MMPageEvent;
import com.melnodor.mm.main.MainFrame;
import com.melnodor.mm.main.TocTree;
import com.melnodor.util.html.LinkGenerator;

public class JasperLinkImpl implements LinkGenerator {


    public static final String JASPER_PROTOCOL ="jr://";

	JasperLinkImpl(){
	}

	public void performAction(String url) {
		System.err.println("JrWizLinkImpl  " + url);
		if(url.startsWith(JASPER_PROTOCOL)){

			MainFrame mf=MainFrame.getInstance();

			// The static flag is cleared before the page switch, since this navigation comes from
			// a link and not from the tree.
			TocTree.bClickedInTree = false;
			mf.switchEvent(new MMPageEvent(mf,
			  	  url,
			  	  true));
		}
	}
}
