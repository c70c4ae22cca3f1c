package com.melnodor.util.pref;

/**
 * The licence data decoded from the stored key, as the program hands it to RuntimeOS.
 */
public interface SerialPreferences {

    int getClientId();

    int getFeatureMask();

    int getLanguageId();

    int getLicenses();

    int getProductId();
}
