package com.melnodor.mm.lib.html;

import com.melnodor.mm.main.MainFrame;
import com.melnodor.util.html.LinkGenerator;

public class MainFrameLinkImpl implements LinkGenerator {


    public static final String MAIN_PROTOCOL ="main://";

	MainFrameLinkImpl(){
	}

	public void performAction(String url) {

		if(url.startsWith(MAIN_PROTOCOL)){
			try {
				if (url.endsWith("new"))
					MainFrame.getInstance().newAnalysis();
				if (url.endsWith("open"))
					MainFrame.getInstance().analysisOpenMenuItem_actionPerformed(null);
			}catch (Exception ex){
				// Exceptions from either command are only logged.
				System.err.println("mqta neshto ama nikoi ne znae zashto !!!");
				ex.printStackTrace();
			}
		}
	}
}
