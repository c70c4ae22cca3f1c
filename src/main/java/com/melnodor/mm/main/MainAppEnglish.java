/*
 * Entry point that initializes RuntimeOS, creates the RSAKey instance and passes the Parameters
 * cipher to Preference. It then fixes both the locale and the stored language to English (index 0)
 * and enables only the first language flag before calling MainApp.start.
 */
package com.melnodor.mm.main;

import com.melnodor.mm.lib.Parameters;
import com.melnodor.mm.lib.Preference;
import com.melnodor.mm.lib.keyvalidator.RSAKey;
import com.melnodor.util.runtime.RuntimeOS;

import java.util.Locale;

public class MainAppEnglish {

    public static void main(String[] args) {

        try {
            RuntimeOS.getInstance();
        } catch (Exception ex) {
            // A RuntimeOS failure is printed and startup continues.
            ex.printStackTrace();
        }

        RSAKey.createInstance(
        "<KEY_MODULUS,KEY_EXPONENT>");

        try {
            Parameters parameters = Parameters.getTheInstance();
            // Preference is created before its static setters are used.
            Preference.getTheInstance();
            Preference.setCipher(parameters.getCipher());
            Locale.setDefault(Locale.ENGLISH);
            parameters.setLanguage(0);
            Preference.setAvailableLanguages(new boolean[] {true, false, false, false });

            // Any exception from setup or start is printed.
            MainApp.start(args);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
