/*
 * Entry point that creates the RSAKey instance from its own key string, passes the Parameters
 * cipher to Preference, and fixes the locale and stored language to English (index 0). It enables
 * only the first language flag before calling MainApp.start.
 */
package com.melnodor.mm.main;

import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.lib.Preference;
import com.melnodor.mm.lib.keyvalidator.RSAKey;
import com.melnodor.util.runtime.RuntimeOS;

import java.util.Locale;

public class MainAppEnglishDemo {

    public static void main(String[] args) {

        try {
            RuntimeOS.getInstance();
        } catch (Exception ex) {
            // A RuntimeOS failure is printed and startup continues.
            ex.printStackTrace();
        }

         RSAKey.createInstance(
         "<DEMO_KEY_MODULUS,DEMO_KEY_EXPONENT>");

        try {
            Parameters parameters = Parameters.getTheInstance();
            // Preference is created before its static setters are used.
            Preference.getTheInstance();
            Preference.setCipher(parameters.getCipher());
            Locale.setDefault(Locale.ENGLISH);
            parameters.setLanguage(0);
            Preference.setAvailableLanguages(new boolean[] {true, false, false, false});

            // Exceptions from setup or start are printed.
            MainApp.start(args);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
