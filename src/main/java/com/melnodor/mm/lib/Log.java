/*
 * Provides a static facade over the log4j root logger. Loading the class runs the static block,
 * which attaches a console appender on System.err and a file appender writing log.txt, both using
 * one pattern. The int constants mirror log4j level values for setLogLevel, which converts them
 * with Level.toLevel.
 */
package com.melnodor.mm.lib;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

public class Log {
    private Log() {};
    private static Logger l = Logger.getRootLogger();
    public static final int OFF = Level.OFF_INT;
    public static final int FATAL = Level.FATAL_INT;
    public static final int ERROR = Level.ERROR_INT;
    public static final int WARN = Level.WARN_INT;
    public static final int INFO = Level.INFO_INT;
    public static final int DEBUG = Level.DEBUG_INT;
    public static final int ALL = Level.ALL_INT;
    static {
        // The pattern prints the date, the level padded to seven characters, the source file and
        // line, and then the message. %F and %L make log4j look up the caller for every event.
        PatternLayout pl = new PatternLayout("%d %-7p (%F:%L) - %m\n");

        ConsoleAppender ca = new ConsoleAppender(pl, "System.err");
        l.addAppender(ca);

        try {
            // The false append flag truncates log.txt each time the class loads. If the file
            // cannot be opened, the exception is ignored and only console logging remains.
            FileAppender fa = new FileAppender(pl, "log.txt", false);
            l.addAppender(fa);
        }
        catch(Exception ex) {
        };
    }
    public static void setLogLevel(int level) {
        l.setLevel(Level.toLevel(level));
    }
    public static void fatal(Object o) {
        l.fatal(o);
    }
    public static void fatal(Object o, Throwable t) {
        l.fatal(o, t);
    }
    public static void error(Object o) {
        l.error(o);
    }
    public static void error(Object o, Throwable t) {
        l.error(o, t);
    }
    public static void warn(Object o) {
        l.warn(o);
    }
    public static void warn(Object o, Throwable t) {
        l.warn(o, t);
    }
    public static void info(Object o) {
        l.info(o);
    }
    public static void info(Object o, Throwable t) {
        l.info(o, t);
    }
    public static void debug(Object o) {
        l.debug(o);
    }
    public static void debug(Object o, Throwable t) {
        l.debug(o, t);
    }
}
