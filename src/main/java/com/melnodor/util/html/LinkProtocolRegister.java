package com.melnodor.util.html;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hands each link to the handler registered for the prefix it starts with.
 */
public class LinkProtocolRegister {

    private static LinkProtocolRegister instance;

    private final Map<String, LinkGenerator> handlers = new LinkedHashMap<String, LinkGenerator>();

    private LinkProtocolRegister() {
    }

    public static synchronized LinkProtocolRegister getInstance() {
        if (instance == null) {
            instance = new LinkProtocolRegister();
        }
        return instance;
    }

    public synchronized void registerProtocol(String prefix, LinkGenerator handler) {
        handlers.put(prefix, handler);
    }

    /**
     * Calls the handler of the longest registered prefix the href starts with.
     *
     * @throws IllegalArgumentException when no handler is registered for the href
     */
    public void performAction(String href) {
        LinkGenerator handler = null;
        synchronized (this) {
            String best = null;
            for (Map.Entry<String, LinkGenerator> e : handlers.entrySet()) {
                String p = e.getKey();
                if (href != null && href.startsWith(p) && (best == null || p.length() > best.length())) {
                    best = p;
                    handler = e.getValue();
                }
            }
        }
        if (handler == null) {
            throw new IllegalArgumentException("No handler registered for the link " + href);
        }
        handler.performAction(href);
    }
}
