/*
 * Entry point that initializes RuntimeOS, creates the RSAKey instance and passes the Parameters
 * cipher to Preference. It sets the default locale to Germany, stores language index 3 and enables
 * only the fourth language flag. Any exception from this setup or from MainApp.start is printed.
 */
package com.melnodor.mm.main;

import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.lib.Preference;
import com.melnodor.mm.lib.keyvalidator.RSAKey;
import com.melnodor.util.runtime.RuntimeOS;

import java.util.Locale;
import java.util.ResourceBundle;

public class MainAppGermanyDemo {
    static ResourceBundle res = ResourceBundle.getBundle(
    "com.melnodor.mm.main.Res");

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
              Locale.setDefault(Locale.GERMANY);
              // Index 3 matches the fourth flag, the only language this build enables.
              parameters.setLanguage(3);
              Preference.setAvailableLanguages(new boolean[] {false, false, false, true});

            MainApp.start(args);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
