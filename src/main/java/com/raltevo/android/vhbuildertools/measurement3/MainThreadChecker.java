package com.raltevo.android.vhbuildertools.measurement3;

import android.content.Context;
import android.os.Looper;

/**
 * Reports whether the calling thread runs the main Looper. The constructor ignores its Context.
 */
public final class MainThreadChecker {
    public MainThreadChecker(Context context) {
    }

    public static boolean isMainThread() {
        // A thread with no Looper gets null here, which never equals the main Looper, so the
        // result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
