package com.melnodor.util.html;

import java.awt.Image;

/**
 * Makes the images of one protocol (see ImageProtocolRegister).
 */
public interface ImageGenerator {

    Image getImage(String src);
}
