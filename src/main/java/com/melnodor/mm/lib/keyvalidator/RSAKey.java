/*
 * Holds an RSA-style exponent and modulus parsed from a key string and turns licence key text back
 * into bytes. Text is unpacked five bits per character into bytes, split into blocks of one byte
 * more than the block size, and each block is raised to the exponent modulo the modulus. Only the
 * low block-size bytes of each result are kept and concatenated. createInstance must run before
 * getInstance, which otherwise throws NullPointerException, and it also records in the preferences
 * whether the key string contains a fixed digit sequence past its first character.
 */
package com.melnodor.mm.lib.keyvalidator;

import com.melnodor.util.pref.IPreferences;

import java.math.BigInteger;
import java.util.StringTokenizer;

public class RSAKey {

    private static RSAKey instance = null;
    private BigInteger n, k;

    static RSAKey getInstance ( ) {
	if ( instance != null ) return instance;
	throw new NullPointerException ( "Create an instance of RSAKey first!" );
    }

    public static void createInstance ( String keyString ) {
	instance = new RSAKey ( keyString );
	IPreferences.getInstance ( ).setIsDemo (
		keyString.indexOf ( "23344562711073453" ) > 0 );
    }

    private RSAKey ( String keyString ) {
	// Each '<', ',' and '>' character is a separator, so "<3,33>" yields exactly the two tokens
	// "3" and "33"; the first becomes exponent k and the second modulus n.
	StringTokenizer tokenizer = new StringTokenizer ( keyString, "<,>" );
	if ( tokenizer.countTokens ( ) != 2 )
	    throw new IllegalArgumentException ( "\"" + keyString
		    + "\" is not a valid key" );
	k = new BigInteger ( tokenizer.nextToken ( ) );
	n = new BigInteger ( tokenizer.nextToken ( ) );
    }

    /**
     * One bit less than the modulus length means any block value read from that many bits is below
     * n; a 1024-bit modulus gives 1023 bits, so 127 bytes per block.
     */
    int getMaxBlockBits ( ) {
	return n.bitLength ( ) - 1;
    }

    BigInteger transform ( BigInteger input ) {
	return input.modPow ( k, n );
    }

    private byte[ ] decodeBlock ( byte block[ ] ) {
	BigInteger tmp = transform ( new BigInteger ( 1, block ) );
	// The result is trimmed or left-padded to block.length - 1 bytes, so a 128-byte input block
	// yields 127 output bytes.
	byte out[ ] = getModulus ( tmp, block.length - 1 );
	return out;
    }

    byte[ ] decode ( byte data[ ] ) {
	int bs = getMaxBlockBits ( ) / 8;
	if ( bs < 1 ) throw new UnsupportedOperationException (
		"Cannot decode bytes: modulus less than 256" );
	// For a block size of 127 and 256 input bytes this gives 2 * 127 = 254 output bytes; the input
	// length must be a multiple of bs + 1, or the copy at the next line reads past the end and
	// throws.
	byte result[ ] = new byte[ bs * ( data.length / ( bs + 1 ) ) ];
	for ( int i = 0; i * ( bs + 1 ) < data.length; i++ ) {
	    byte buf[ ] = new byte[ bs + 1 ];
	    System.arraycopy ( data, i * ( bs + 1 ), buf, 0, bs + 1 );
	    System.arraycopy ( decodeBlock ( buf ), 0, result, i * bs, bs );
	}

	return result;
    }

    String decode ( String text ) {
	// The decoded bytes are turned into characters with the platform default charset.
	return new String ( decode ( texdec ( text ) ) );
    }

    /**
     * Used by KeyValidator, which reads the licence fields from fixed byte positions of this
     * result.
     */
    byte[ ] decode2Bytes ( String text ) {
	return decode ( texdec ( text ) );
    }

    private byte[ ] getModulus ( BigInteger value, int bytelength ) {
	if ( value.signum ( ) < 0 ) throw new IllegalArgumentException (
		"Positive values only!" );
	byte out[ ] = new byte[ bytelength ];
	// toByteArray may add a leading sign byte or be shorter than wanted; the copy right-aligns the
	// low-order bytes, so 3 bytes into a length of 5 give two leading zeros, and 6 bytes into 5
	// drop the first.
	byte tmp[ ] = value.toByteArray ( );
	System.arraycopy ( tmp, Math.max ( 0, tmp.length - out.length ), out,
		Math.max ( 0, out.length - tmp.length ), Math.min ( out.length,
			tmp.length ) );
	return out;
    }

    // Decodes the 5-bit-per-character key text into bytes
    private byte[ ] texdec ( String text ) {
	// The last two characters are dropped and hyphens ignored before unpacking; 8 remaining
	// characters carry 40 bits and give 5 bytes.
	text = text.substring ( 0, text.length ( ) - 2 );
	text = text.replaceAll ( "-", "" );
	byte res[ ] = new byte[ ( text.length ( ) * 5 ) / 8 ];
	byte offs = 0, b = 0, bl = 0;
	int p = 0;
	for ( int i = 0; i < text.length ( ); i++ ) {
	    b = ( byte ) text.charAt ( i );
	    // Each character is mapped to a 5-bit value that is packed least significant bit first at
	    // the current bit offset.
	    if ( b < 55 ) b -= 49;
	    else b -= 59;
	    bl |= b << ( offs & 7 );
	    offs += 5;
	    // A byte is full once the offset passes 7; it is written out and the bits of the current
	    // value that did not fit start the next byte, with higher bits masked off. With offset 6,
	    // adding 5 bits reaches 11, one byte is emitted, and 3 bits carry over at offset 3.
	    if ( offs > 7 ) {
		res[ p++ ] = bl;
		offs &= 7;
		bl = ( byte ) ( b >>> 5 - offs );
		bl &= ~( 255 << 3 + offs );
	    }
	}

	return res;
    }
}
