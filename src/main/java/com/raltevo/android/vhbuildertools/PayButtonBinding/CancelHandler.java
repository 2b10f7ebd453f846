/*
 * Cancels the held OkHttp call when invoked as a one-argument Kotlin function, and returns Unit.
 */
package com.raltevo.android.vhbuildertools.PayButtonBinding;

import okhttp3.internal.connection.RealCall;
import okhttp3.Call;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelHandler implements Function1 {
    public final Call cancellable;

    public CancelHandler(Call cancellable) {
        this.cancellable = cancellable;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object cause) {
        // The argument must be a Throwable or null, or this cast throws ClassCastException.
        Throwable throwable = (Throwable)cause;
        ((RealCall)this.cancellable).cancel();
        // Unit is returned because the Kotlin function type needs an object result.
        return Unit.INSTANCE;
    }
}
