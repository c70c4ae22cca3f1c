/*
 * Empty marker interface for page descriptors; declares no methods.
 */
package com.melnodor.mm.wizardLibrary;

public interface PageDescriptor {
}
