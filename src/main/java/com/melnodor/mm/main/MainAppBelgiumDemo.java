/*
 * Entry point that initializes RuntimeOS and creates the RSAKey instance from a key string. It
 * then enables the first three language flags, leaves the fourth off, and hands over to
 * MainApp.start.
 */
package com.melnodor.mm.main;

import com.melnodor.mm.lib.Preference;
import com.melnodor.mm.lib.keyvalidator.RSAKey;
import com.melnodor.util.runtime.RuntimeOS;

public class MainAppBelgiumDemo {

	public static void main(String[] args) {

		try {
			RuntimeOS.getInstance();
		} catch (Exception ex) {
			// A RuntimeOS failure is printed and startup continues.
			ex.printStackTrace();
		}

		RSAKey
				.createInstance("<DEMO_KEY_MODULUS,DEMO_KEY_EXPONENT>");

		Preference.getTheInstance();
		Preference.setAvailableLanguages(new boolean[]
				{ true, true, true, false });
		MainApp.start(args);
	}
}
