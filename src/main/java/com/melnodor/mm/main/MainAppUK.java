package com.melnodor.mm.main;

public class MainAppUK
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

        com.melnodor.mm.lib.keyvalidator.RSAKey.createInstance("<219175017826781501653725766960500310501,263168027836510576884712629839083975669>");
        try
        {
            com.melnodor.mm.lib.Parameters p = com.melnodor.mm.lib.Parameters.getTheInstance();
            com.melnodor.mm.lib.Preference.getTheInstance();
            com.melnodor.mm.lib.Preference.setCipher (p.getCipher());
            java.util.Locale.setDefault(java.util.Locale.UK);
            // set the language to English
            p.setLanguage (0);
            // set LanguageFrame() with the languages available for this version
            // e.g. the ENGLISH show only the "UK|Eng" button
            com.melnodor.mm.lib.Preference.setAvailableLanguages (new boolean[] {true, false, false, false});
            // ======
            MainApp.start (args);
        }
        catch (Exception ex)
        { ex.printStackTrace(); }
    }
}
