package com.melnodor.util.html;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Gives the image for an IMG source: from the generator registered for the prefix the source starts
 * with, else from the source itself as an address, a classpath resource or a file. It never throws
 * and never returns null: a source nothing can serve gives an empty (1x1, transparent) image.
 */
public class ImageProtocolRegister {

    private static ImageProtocolRegister instance;

    private final Map<String, ImageGenerator> generators = new LinkedHashMap<String, ImageGenerator>();

    private ImageProtocolRegister() {
    }

    public static synchronized ImageProtocolRegister getInstance() {
        if (instance == null) {
            instance = new ImageProtocolRegister();
        }
        return instance;
    }

    public synchronized void registerProtocol(String prefix, ImageGenerator generator) {
        generators.put(prefix, generator);
    }

    public Image getImage(String src) {
        if (src == null || src.trim().length() == 0) {
            return emptyImage();
        }
        src = src.trim();
        ImageGenerator generator = null;
        String prefix = null;
        synchronized (this) {
            for (Map.Entry<String, ImageGenerator> e : generators.entrySet()) {
                String p = e.getKey();
                if (src.startsWith(p) && (prefix == null || p.length() > prefix.length())) {
                    prefix = p;
                    generator = e.getValue();
                }
            }
        }
        if (generator != null) {
            try {
                Image img = generator.getImage(src);
                if (img != null) return img;
            } catch (RuntimeException ex) {
                System.err.println("Image generator failed for " + src + ": " + ex);
            }
        }
        Image img = loadPlain(src);
        return img != null ? img : emptyImage();
    }

    /** Tries the source as an address, then as a classpath resource, then as a file. */
    private Image loadPlain(String src) {
        String lower = src.toLowerCase();
        if (lower.startsWith("file:") || lower.startsWith("jar:") || lower.startsWith("http:")
                || lower.startsWith("https:")) {
            try {
                Image img = load(new URL(src));
                if (img != null) return img;
            } catch (MalformedURLException ignored) {
            }
        }
        // An unregistered "name://path" is looked for as the path on the classpath.
        String path = src;
        int sep = path.indexOf("://");
        if (sep >= 0) path = path.substring(sep + 3);
        URL res = ImageProtocolRegister.class.getResource(path.startsWith("/") ? path : "/" + path);
        if (res != null) {
            Image img = load(res);
            if (img != null) return img;
        }
        File f = new File(path);
        if (f.isFile()) {
            try {
                return load(f.toURI().toURL());
            } catch (MalformedURLException ignored) {
            }
        }
        System.err.println("No image for " + src);
        return null;
    }

    private static Image load(URL url) {
        ImageIcon icon = new ImageIcon(url);
        if (icon.getImageLoadStatus() != MediaTracker.COMPLETE || icon.getIconWidth() <= 0) {
            return null;
        }
        return icon.getImage();
    }

    private static Image emptyImage() {
        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    }
}
