/*
 * Hands a Bundle from one thread to another. setResult stores it and wakes one waiter, and
 * awaitResult blocks up to a timeout to read it. Both are guarded by the monitor of the result
 * reference.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import android.os.Bundle;
import android.util.Log;

import com.raltevo.android.vhbuildertools.text.StringFormatter;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingBundleCallback extends BaseCallback {
    public boolean hasResult;
    public final AtomicReference result = new AtomicReference();

    public final Bundle awaitResult(long timeout) {
        synchronized (this.result) {
            // The flag lets a result that arrived before this call return at once, instead of
            // waiting for a notify that already fired.
            if (!this.hasResult) {
                try {
                    // Per Object.wait, a timeout of 0 waits with no limit. On timeout the stored
                    // value is returned, which may still be null, and an interrupt yields null.
                    this.result.wait(timeout);
                } catch (InterruptedException unused) {
                    return null;
                }
            }
            return (Bundle) this.result.get();
        }
    }

    @Override // com.raltevo.android.vhbuildertools.measurement2.BaseCallback
    public final void setResult(Bundle result) {
        synchronized (this.result) {
            try {
                this.result.set(result);
                this.hasResult = true;
            } finally {
                // notify sits in finally, so a waiting thread is woken even if storing fails.
                this.result.notify();
            }
        }
    }

    /**
     * Reads one entry from the bundle and casts it to clazz. A null bundle or absent entry yields
     * null. A type mismatch is logged with both class names and rethrown.
     */
    public static Object castBundleValue(Bundle bundle, Class clazz) {
        if (bundle != null) {
            Object obj = bundle.get("");
            if (obj != null) {
                try {
                    return clazz.cast(obj);
                } catch (ClassCastException e) {
                    Log.w("", StringFormatter.format("Unexpected object type. Expected, Received: ", clazz.getCanonicalName(), ", ", obj.getClass().getCanonicalName()), e);
                    throw e;
                }
            }
        }
        return null;
    }
}
