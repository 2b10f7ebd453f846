// Stand-in for the Glassbox session-recording SDK, which is neither in the tree nor served: only the members the app calls.
// Writes to the Android log; the level letter is d, i, w, e (s is treated as e).
package com.soltefen.mobile.logging;

import android.util.Log;

public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void log(char level, String message, Object... args) {
        Throwable error = null;
        Object[] formatArgs = args;
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            error = (Throwable) args[args.length - 1];
            formatArgs = java.util.Arrays.copyOf(args, args.length - 1);
        }
        String text = formatArgs == null || formatArgs.length == 0 ? message : String.format(message, formatArgs);
        switch (level) {
            case 'd':
                Log.d(tag, text, error);
                break;
            case 'i':
                Log.i(tag, text, error);
                break;
            case 'w':
                Log.w(tag, text, error);
                break;
            default:
                Log.e(tag, text, error);
                break;
        }
    }
}
