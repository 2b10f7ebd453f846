/*
 * Static helpers for the SDK layer. checkMainThread throws a BazaarRuntimeException unless it is
 * called on the main Looper's thread, and nullToZero maps a null Integer to 0.
 */
package com.raltevo.android.vhbuildertools.bazaarvoice;

import android.os.Looper;

import com.bazaarvoice.bvandroidsdk.BazaarRuntimeException;

public final class BazaarUtils {

    public static void checkMainThread() {
        if (!isMainThread()) {
            throw new BazaarRuntimeException("Method call should happen from the main thread.");
        }
    }

    public static Integer nullToZero(Integer value) {
        return value == null ? 0 : value;
    }

    public static boolean isMainThread() {
        // Compares thread identity: the main Looper's thread against the calling thread. The check
        // does not depend on whether a Looper is prepared on the caller.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
