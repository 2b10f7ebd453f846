/*
 * Cleanup handle for a Compose DisposableEffect: when the effect is disposed, dispose removes the
 * stored observer from the owner's lifecycle, so it stops receiving lifecycle events.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.DisposableEffectResult;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner owner;
    public final androidx.lifecycle.LifecycleObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner owner, androidx.lifecycle.LifecycleObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // The lifecycle is fetched from the owner when dispose runs, and removing an observer that
        // is not registered does nothing.
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
