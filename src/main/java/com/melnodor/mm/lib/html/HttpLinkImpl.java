package com.melnodor.mm.lib.html;

import com.melnodor.util.html.LinkGenerator;
import com.melnodor.util.runtime.RuntimeOS;

import java.io.IOException;

public class HttpLinkImpl implements LinkGenerator {


    public static final String HTTP_PROTOCOL ="http://";

	HttpLinkImpl(){
	}

	public void performAction(String url) {
		System.err.println("HTTP LinkImpl  " + url);
		if(url.startsWith(HTTP_PROTOCOL)){
			try {				
			  RuntimeOS.getInstance().runURL(url);
			} catch (IOException ex) {
			}	
		}
	}
}
