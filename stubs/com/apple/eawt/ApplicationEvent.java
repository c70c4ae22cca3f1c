// Stand-in for the macOS host API com.apple.eawt.ApplicationEvent: the event handed to an
// ApplicationListener (never sent here, since Application is a no-op).
package com.apple.eawt;

import java.util.EventObject;

public class ApplicationEvent extends EventObject {

    private final String filename;
    private boolean handled;

    public ApplicationEvent(Object source) {
        this(source, null);
    }

    public ApplicationEvent(Object source, String filename) {
        super(source);
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
