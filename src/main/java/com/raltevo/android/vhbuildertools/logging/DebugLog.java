package com.raltevo.android.vhbuildertools.logging;

import android.util.Log;

/**
 * Logging helpers that write under the given tag prefixed with "TRuntime.", only when that tag is
 * loggable at the message's level.
 */
public final class DebugLog {

    private DebugLog() {
    }

    /**
     * String.format runs only when the tag passes the debug check, so disabled logging skips
     * formatting.
     */
    public static void logDebug(String tag, String format, Object arg) {
        final String allTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(allTag, Log.DEBUG)) {
            Log.d(allTag, String.format(format, arg));
        }
    }

    public static void logDebugArgs(String tag, String format, Object... args) {
        final String allTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(allTag, Log.DEBUG)) {
            Log.d(allTag, String.format(format, args));
        }
    }

    /**
     * The format string is logged as is, without formatting, together with the exception.
     */
    public static void logError(String tag, String format, Exception e) {
        final String allTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(allTag, Log.ERROR)) {
            Log.e(allTag, format, e);
        }
    }
}
