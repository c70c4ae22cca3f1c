/*
 * Checked exception with a message, declared by the wizard's page-leave and navigation methods.
 */
package com.melnodor.mm.wizards;

public class InvalidDataException extends Exception{
	public InvalidDataException( String m ){
		super( m );
	}
}
