/*
 * On success, schedules a runnable on the main thread two seconds later, and ignores failures.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.os.Handler;
import android.os.Looper;

import com.zalbetia.digital.mobilesdk.c4;
import com.zalbetia.digital.mobilesdk.n;

public class DelayedSuccessCallback implements ResultCallback2 {

    public final Callback listener;

    /**
     * The invocation argument is not stored.
     */
    public DelayedSuccessCallback(c4 invocation, Callback listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The runnable receives this instance, through which the public listener field is
        // reachable.
        handler.postDelayed(new DelayedRunnable(this), 2000);
    }

    @Override
    public final void onFailure(n error) {
    }
}
