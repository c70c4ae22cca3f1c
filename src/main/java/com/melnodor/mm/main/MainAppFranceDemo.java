/*
 * Entry point that initializes RuntimeOS, creates the RSAKey instance and passes the Parameters
 * cipher to Preference. It sets the default locale to France, stores language index 1 and enables
 * only the second language flag before calling MainApp.start.
 */
package com.melnodor.mm.main;

import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.lib.Preference;
import com.melnodor.mm.lib.keyvalidator.RSAKey;
import com.melnodor.util.runtime.RuntimeOS;

import java.util.Locale;

public class MainAppFranceDemo {

  public static void main(String[] args) {

      try {
      		RuntimeOS.getInstance();
      	} catch (Exception ex) {
      		ex.printStackTrace();
      	}

      RSAKey.createInstance(
         "<DEMO_KEY_MODULUS,DEMO_KEY_EXPONENT>");

      try {
          Parameters parameters = Parameters.getTheInstance();
          Preference.getTheInstance();
          Preference.setCipher(parameters.getCipher());
          Locale.setDefault(Locale.FRANCE);
          // Index 1 matches the only flag set to true in the array below.
          parameters.setLanguage(1);
          Preference.setAvailableLanguages(new boolean[] {false, true, false, false});

          // Exceptions from setup or start are printed.
          MainApp.start(args);
      } catch (Exception ex) {
          ex.printStackTrace();
      }
  }
}
