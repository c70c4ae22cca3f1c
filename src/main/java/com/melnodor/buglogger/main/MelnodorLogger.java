package com.melnodor.buglogger.main;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * Sets up the program's log4j logging: messages of level INFO and above go to the console (standard
 * error). Nothing is reported anywhere else.
 */
public class MelnodorLogger {

    private static boolean initialized;

    private MelnodorLogger() {
    }

    /** Adds a console appender to the root logger, once; later calls do nothing. */
    public static synchronized void init() {
        if (initialized) return;
        initialized = true;
        Logger root = Logger.getRootLogger();
        if (root.getAllAppenders().hasMoreElements()) return; // logging is set up already
        ConsoleAppender console = new ConsoleAppender(new PatternLayout("%d %-5p [%c] %m%n"), ConsoleAppender.SYSTEM_ERR);
        console.setName("melnodor-console");
        root.addAppender(console);
        root.setLevel(Level.INFO);
    }
}
