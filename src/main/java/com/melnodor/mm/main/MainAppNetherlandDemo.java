/*
 * Launches the Dutch demo: it initialises the runtime OS singleton, creates the RSA key instance,
 * copies the cipher from Parameters into Preference, and fixes the locale to nl_NL with only Dutch
 * offered before calling MainApp.start. If any setup step throws, the exception is printed and
 * MainApp.start is never reached.
 */
package com.melnodor.mm.main;

public class MainAppNetherlandDemo
{
    static java.util.ResourceBundle res = java.util.ResourceBundle.getBundle ("com.melnodor.mm.main.Res");


    public static void main (java.lang.String[] args)
    {
        try
        {
            // initailize class runtimeOS
            com.melnodor.util.runtime.RuntimeOS.getInstance();
        }
        catch (Exception ex) { ex.printStackTrace(); }

        com.melnodor.mm.lib.keyvalidator.RSAKey.createInstance("<191865235971585223344562711073453406907,205067253616934921741727379464637890119>");
        try
        {
            com.melnodor.mm.lib.Parameters p = com.melnodor.mm.lib.Parameters.getTheInstance();
            com.melnodor.mm.lib.Preference.getTheInstance();
            com.melnodor.mm.lib.Preference.setCipher (p.getCipher());
            java.util.Locale.setDefault(new java.util.Locale ("nl", "NL"));
            // Language 2 matches the only true entry, index 2, in the available-languages array
            // below.
            p.setLanguage (2);
            // set LanguageFrame() with the languages available for this version
            com.melnodor.mm.lib.Preference.setAvailableLanguages (new boolean[] {false, false, true, false});
            // ======
            MainApp.start (args);
        }
        catch (Exception ex)
        { ex.printStackTrace(); }
    }
}
