package com.melnodor.util.pref;

/**
 * Thrown by the IPreferences getters when a value was never stored.
 */
public class ValueNotSetException extends Exception {

    private static final long serialVersionUID = 1L;

    public ValueNotSetException(String key) {
        super("No value stored for \"" + key + "\"");
    }
}
