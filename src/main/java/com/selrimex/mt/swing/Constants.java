package com.selrimex.mt.swing;

/**
 * Reporting helpers shared by the Swing side.
 */
public final class Constants {

    private Constants() {
    }

    /**
     * Reports an error on System.err: the class's name, the text and the stack trace.
     */
    public static void logError(Class c, String text, Throwable t) {
        System.err.println(c.getName() + ": " + text);
        if (t != null)
            t.printStackTrace();
    }

    /**
     * Writes one debug line on System.out.
     */
    public static void logDebug(Class c, String text) {
        System.out.println(c.getName() + ": " + text);
    }
}
