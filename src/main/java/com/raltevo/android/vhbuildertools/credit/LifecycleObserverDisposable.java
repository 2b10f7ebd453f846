/*
 * Holds a lifecycle owner and an observer so that, when Compose disposes the effect this result
 * belongs to, the observer is removed from the owner's lifecycle. The lifecycle is looked up
 * through getLifecycle() at dispose time, not at construction.
 */
package com.raltevo.android.vhbuildertools.credit;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.DisposableEffectResult;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner owner;
    public final androidx.lifecycle.LifecycleObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, androidx.lifecycle.LifecycleObserver observer) {
        this.owner = lifecycleOwner;
        this.observer = observer;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        // Detaches the observer from the owner's lifecycle.
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
