package com.melnodor.util.html;

/**
 * Handles the links of one protocol (see LinkProtocolRegister).
 */
public interface LinkGenerator {

    void performAction(String url);
}
