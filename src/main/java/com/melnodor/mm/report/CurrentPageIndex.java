package com.melnodor.mm.report;

/**
 * class which returs the current page index, ie the page on which the report
 * is currently generated.
 */
public class CurrentPageIndex {
    // the index of the first page after the cover pages
    private static int startPgNumber = 2;
    /**
     * Shared by the whole report generation and not synchronized. The static block sets it to
     * startPgNumber, 2, before first use.
     */
    private static int pgNumber;

    static {
       resetPgNumber();
    }

    public static int getPgNumber() {
        return pgNumber;
    }

    public static void setPgNumber(int pgN) {
        pgNumber = pgN;
    }

    /**
     * Adds n as given; after a reset, incrementPgNumber(3) gives 5.
     */
    public static void incrementPgNumber(int n) {
        pgNumber += n;
    }

    public static void resetPgNumber() {
        pgNumber = startPgNumber;
    }
}
