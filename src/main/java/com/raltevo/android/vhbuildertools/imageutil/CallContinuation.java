/*
 * Turns a callback-style HTTP call into a suspended coroutine. As a Callback it resumes the
 * continuation with the response or with the IOException. As a one-argument function it cancels
 * the call, which links coroutine cancellation to request cancellation.
 */
package com.raltevo.android.vhbuildertools.imageutil;

import com.raltevo.android.vhbuildertools.connection.RealCall;
import kotlinx.coroutines.CancellableContinuation;
import com.raltevo.android.vhbuildertools.http.Call;
import com.raltevo.android.vhbuildertools.http.Callback;
import com.raltevo.android.vhbuildertools.http.Response;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CallContinuation implements Callback, Function1 {
    public final Call call;
    public final CancellableContinuation continuation;

    public CallContinuation(@NotNull Call call, @NotNull CancellableContinuation cancellableContinuation) {
        super();
        this.call = call;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable cause = (Throwable) o;
        // Any error thrown while cancelling is swallowed, and the cause passed in is not used.
        try {
            ((RealCall) this.call).cancel();
        } catch (Throwable th) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // A failure from a cancelled call is dropped rather than passed on, so the continuation
        // does not get an IOException for a cancellation.
        if (!((RealCall) call).canceled) {
            CancellableContinuation cancellableContinuation = this.continuation;
            final Throwable error = iOException;
            final Result.Companion companion = Result.Companion;
            final Object failure = ResultKt.createFailure(error);
            cancellableContinuation.resumeWith(Result.constructor_impl(failure));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        final CancellableContinuation cancellableContinuation = this.continuation;
        final Result.Companion companion = Result.Companion;
        // A successful call wraps the raw response; its status code is not checked here.
        final Object result = Result.constructor_impl(response);
        cancellableContinuation.resumeWith(result);
    }
}
