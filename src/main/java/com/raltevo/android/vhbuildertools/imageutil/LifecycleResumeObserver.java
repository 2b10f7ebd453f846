/*
 * Lifecycle observer that resumes a suspended coroutine with Unit when its owner reaches the
 * started state.
 */
package com.raltevo.android.vhbuildertools.imageutil;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CancellableContinuation;
import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.Result;
import kotlin.Unit;

public final class LifecycleResumeObserver implements DefaultLifecycleObserver {

    public final CancellableContinuation continuation;

    public LifecycleResumeObserver(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    /**
     * Only onStart resumes the continuation; every other lifecycle event leaves it waiting.
     */
    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        Result.Companion companion = Result.Companion;
        Object result = Result.constructor_impl(Unit.INSTANCE);
        continuation.resumeWith(result);
    }
}
