/*
 * Lazily created singleton that answers serial-number queries by reading the stored cipher from
 * IPreferences and passing it to the matching KeyValidator getter. When no cipher is stored,
 * ValueNotSetException is caught and each getter returns 0, while a stored but invalid key gives
 * -1 from KeyValidator.
 */
package com.melnodor.mm.lib.keyvalidator;

import com.melnodor.util.pref.IPreferences;
import com.melnodor.util.pref.SerialPreferences;
import com.melnodor.util.pref.ValueNotSetException;

public class SerialPreferencesImpl implements SerialPreferences {

    private static SerialPreferencesImpl instance;

    private SerialPreferencesImpl ( ) {

    }

    public static SerialPreferencesImpl getInstance ( ) {
	// Created on first use; later calls return the same object.
	if ( instance == null ) {
	    instance = new SerialPreferencesImpl ( );
	}
	return instance;
    }

    @Override
    public int getClientId ( ) {
	try {
	    return KeyValidator.getCustomerID ( IPreferences.getInstance ( )
		    .getCipher ( ) );
	} catch ( ValueNotSetException ex ) {
	    // 0 means no key has been entered, which callers can tell apart from -1 for a key that
	    // fails validation.
	    return 0;
	}
    }

    @Override
    public int getFeatureMask ( ) {
	try {
	    return KeyValidator.getFeatureMask ( IPreferences.getInstance ( )
		    .getCipher ( ) );
	} catch ( ValueNotSetException ex ) {
	    return 0;
	}
    }

    @Override
    public int getLanguageId ( ) {
	try {
	    return KeyValidator.getLanguage ( IPreferences.getInstance ( )
		    .getCipher ( ) );
	} catch ( ValueNotSetException ex ) {
	    return 0;
	}
    }

    @Override
    public int getLicenses ( ) {
	try {
	    return KeyValidator.getLicenses ( IPreferences.getInstance ( )
		    .getCipher ( ) );
	} catch ( ValueNotSetException ex ) {
	    return 0;
	}
    }

    @Override
    public int getProductId ( ) {
	try {
	    return KeyValidator.getProductID ( IPreferences.getInstance ( )
		    .getCipher ( ) );
	} catch ( ValueNotSetException ex ) {
	    return 0;
	}
    }

}
