/*
 * Wraps Android's Log with a fixed tag; SHARED is one process-wide instance, and logError writes
 * at error level with no throwable attached.
 */
package com.raltevo.android.vhbuildertools.hm;

import android.util.Log;

import androidx.annotation.NonNull;

public class Logger2 {

    public static final Logger2 SHARED = new Logger2("FirebaseAppCheck");

    public final String tag;

    public Logger2(@NonNull String tag) {
        this.tag = tag;
    }

    public final void logError(String s) {
        Log.e(tag, s, null);
    }
}
