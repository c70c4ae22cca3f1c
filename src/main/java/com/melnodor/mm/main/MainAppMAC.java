package com.melnodor.mm.main;

public class MainAppMAC
{
    public MainAppMAC() { }

    /**Launches the application on Mac OS.
       @param args Command line arguments, passed on to MainApp.*/
    public static void main (java.lang.String[] args)
    {
        java.lang.System.setProperty ("apple.laf.useScreenMenuBar", "true");
        java.lang.System.setProperty ("apple.awt.showGrowBox", "false");


        try
        {
            // initailize class runtimeOS
            com.melnodor.util.runtime.RuntimeOS.getInstance();
        }
        catch (Exception ex) { ex.printStackTrace(); }

        // if no language is set yet, show LanguageFrame
        // ======
        try
        {
            // the returned language isn't used here
            // if no language is set, an exception is thrown
            // in that case 'LanguageFrame()' is called to determine language
            com.melnodor.util.pref.IPreferences.getInstance().getLanguage();
        }
        catch (com.melnodor.util.pref.ValueNotSetException e)
        {
            LanguageFrame lf = new LanguageFrame();
            lf.setVisible(true);
            
            // wait until the language frame has been closed
            while (!lf.closed)
            {
                try { java.lang.Thread.sleep (500); } catch (Exception ex) {}
            }
        }
        // ======

        com.melnodor.mm.lib.keyvalidator.RSAKey.createInstance("<219175017826781501653725766960500310501,263168027836510576884712629839083975669>");
        // ======
        MainApp.start (args);
        // ======
    }
}
