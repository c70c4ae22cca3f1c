package com.melnodor.mm.lib.keyvalidator;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

public class KeyValidator {

    private static RSAKey pub = RSAKey.getInstance( );

    private static int getHash ( int customerID, int langID, int numLicenses,
	    int productID, int featureMask ) {
	BigInteger lcid = BigInteger.valueOf ( customerID ).multiply (
		BigInteger.valueOf ( langID + 23L ) ).multiply (
		BigInteger.valueOf ( 13L ) ).multiply (
		BigInteger.valueOf ( numLicenses + 11L ) ).multiply (
		BigInteger.valueOf ( productID + 31L ) ).multiply (
		BigInteger.valueOf ( featureMask + 33L ) );
	return lcid.hashCode ( );
    }

    /**
     * Checks a key for validity
     * 
     * @param cipher
     *            The key to be checked
     * @return The number of Licenses if the key is valid, -1 if the key is
     *         invalid
     * @throws Exception
     *             if the key cannot be decoded
     */

    public static int Verify ( String cipher ) throws Exception {
	return verifyRawID ( pub.decode2Bytes ( cipher ) );
    }

    private static int verifyRawID ( byte[ ] rawBytesID ) {
	short rawID[ ] = new short[ rawBytesID.length ];
	for ( int i = 0; i < rawID.length; i++ ) rawID[ i ] =
		KeyValidator.unsign ( rawBytesID[ i ] );

	int customerID = ( rawID[ 0 ] << 24 ) + ( rawID[ 1 ] << 16 )
		+ ( rawID[ 2 ] << 8 ) + ( rawID[ 3 ] );
	int numLicenses = ( rawID[ 4 ] << 8 ) + ( rawID[ 5 ] );
	int test3 = ( rawID[ 8 ] << 24 );
	int hash = ( rawID[ 6 ] << 24 ) + ( rawID[ 7 ] << 16 )
		+ ( rawID[ 8 ] << 8 ) + ( rawID[ 9 ] );
	int langID = rawID[ 10 ];
	int productID = rawID[ 11 ];
	int featureMask = rawID[ 12 ];

	if ( ( customerID | langID ) == 0 || hash != getHash ( customerID,
		langID, numLicenses, productID, featureMask ) ) {
	    numLicenses = -1;
	}
	return numLicenses;
    }

    /**
     * Returns the language stored in the cipher.
     * 
     * @param cipher
     * @return -1 if the key is not valid, else the language ID
     */

    public static int getLanguage ( String cipher ) {
	try {
	    byte[ ] rawID = pub.decode2Bytes ( cipher );
	    int result = verifyRawID ( rawID );
	    if ( result == -1 ) return -1;
	    int languageID = ( KeyValidator.unsign ( rawID[ 10 ] ) );
	    return ( languageID );
	} catch ( Exception e ) {
	    return -1;
	}
    }

    /**
     * Returns the customer ID stored in the cipher
     * 
     * @param cipher
     * @return -1 if the key is not valid, else the customer ID
     */

    public static int getCustomerID ( String cipher ) {
	try {
	    byte[ ] rawID = pub.decode2Bytes ( cipher );
	    int result = verifyRawID ( rawID );
	    if ( result == -1 ) return -1;
	    int customerID = ( KeyValidator.unsign ( rawID[ 0 ] ) << 24 )
		    + ( KeyValidator.unsign ( rawID[ 1 ] ) << 16 )
		    + ( KeyValidator.unsign ( rawID[ 2 ] ) << 8 )
		    + ( KeyValidator.unsign ( rawID[ 3 ] ) );
	    return ( customerID );
	} catch ( Exception e ) {
	    return -1;
	}
    }

    /**
     * Returns the stored amount of licenses
     * 
     * @param cipher
     * @return -1 if the key is not valid, else the number of licenses
     */

    public static int getLicenses ( String cipher ) {
	try {
	    byte[ ] rawID = pub.decode2Bytes ( cipher );
	    int result = verifyRawID ( rawID );
	    if ( result == -1 ) return -1;
	    int licenses = ( KeyValidator.unsign ( rawID[ 4 ] ) << 8 )
		    + ( KeyValidator.unsign ( rawID[ 5 ] ) );
	    return ( licenses );
	} catch ( Exception e ) {
	    return -1;
	}
    }

    /**
     * Returns the product ID
     * 
     * @param cipher
     * @return -1 if the key is not valid, else the product ID
     */

    public static int getProductID ( String cipher ) {
	try {
	    byte[ ] rawID = pub.decode2Bytes ( cipher );
	    int result = verifyRawID ( rawID );
	    if ( result == -1 ) return -1;
	    int productID = KeyValidator.unsign ( rawID[ 11 ] );
	    return ( productID );
	} catch ( Exception e ) {
	    return -1;
	}
    }

    /**
     * Returns the feature mask
     * 
     * @param cipher
     * @return -1 if the key is not valid, else the feature mask
     */

    public static int getFeatureMask ( String cipher ) {
	try {
	    byte[ ] rawID = pub.decode2Bytes ( cipher );
	    int result = verifyRawID ( rawID );
	    if ( result == -1 ) return -1;
	    int featureMask = KeyValidator.unsign ( rawID[ 12 ] );
	    return ( featureMask );
	} catch ( Exception e ) {
	    return -1;
	}
    }

    private static short unsign ( byte value ) {
	return value < 0 ? ( short ) ( 256 + value ) : ( short ) value;
    }

    /*
     * Returns the number of days from the beginning of 1900 until now.
     * The Calendar argument is not used.
     */
    public static int getDayFromBeg ( Calendar c ) {
	// get number of days since the beginning
	Calendar c1 = Calendar.getInstance ( );
	c1.set ( 1900, 0, 1, 0, 0, 0 );
	return ( int ) ( ( System.currentTimeMillis ( ) - c1
		.getTimeInMillis ( ) ) / 86400000 );
    }

    // get expiration date from key. The key contains days from the beginning
    // of 1900.
    public static Calendar getExpirationDate ( String cipher ) {
	int days = KeyValidator.getCustomerID ( cipher );

	Calendar c1 = Calendar.getInstance ( );
	c1.set ( 1900, 0, days + 1, 23, 59, 0 );// expires at the end of
	// that day
	return c1;
    }

    public static boolean isExpired ( String cipher ) {
	Date today = Calendar.getInstance ( ).getTime ( );
	Date ciphercal = KeyValidator.getExpirationDate ( cipher ).getTime ( );
	return today.after ( ciphercal );
    }

    public static long getDaysLeft ( String cipher ) {
	long today = Calendar.getInstance ( ).getTimeInMillis ( );
	long ciphercal = KeyValidator.getExpirationDate ( cipher )
		.getTimeInMillis ( );
	return ( ciphercal - today ) / 86400000;
    }

}
