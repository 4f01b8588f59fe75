package com.wellebex.hybrid.core;

import android.util.Log;

/**
 * Log of the hybrid framework, under the tag "Hybrid". A message is a format followed by its
 * arguments; a call without one writes nothing. The level comes from the "log" entry of hybrid.xml.
 */
public final class HybridLog {
    private static final String TAG = "Hybrid";
    private static int level = Log.ERROR;

    private HybridLog() {
    }

    /** Sets the lowest level written: VERBOSE, DEBUG, INFO, WARN or ERROR. */
    public static void setLogLevel(String name) {
        if ("VERBOSE".equalsIgnoreCase(name)) level = Log.VERBOSE;
        else if ("DEBUG".equalsIgnoreCase(name)) level = Log.DEBUG;
        else if ("INFO".equalsIgnoreCase(name)) level = Log.INFO;
        else if ("WARN".equalsIgnoreCase(name)) level = Log.WARN;
        else if ("ERROR".equalsIgnoreCase(name)) level = Log.ERROR;
    }

    public static void debug(Object... message) {
        write(Log.DEBUG, message);
    }

    public static void info(Object... message) {
        write(Log.INFO, message);
    }

    public static void warn(Object... message) {
        write(Log.WARN, message);
    }

    public static void error(Object... message) {
        write(Log.ERROR, message);
    }

    public static void fatal(Object... message) {
        write(Log.ASSERT, message);
    }

    private static void write(int priority, Object[] message) {
        if (priority < level || message.length == 0) {
            return;
        }
        Object[] args = new Object[message.length - 1];
        System.arraycopy(message, 1, args, 0, args.length);
        Log.println(priority, TAG, String.format(String.valueOf(message[0]), args));
    }
}
