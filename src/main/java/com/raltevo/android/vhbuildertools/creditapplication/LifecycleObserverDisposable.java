/*
 * Cleanup result for a Compose disposable effect. When the effect is disposed, it removes the
 * stored observer from the owner's lifecycle, so that observer gets no further lifecycle events.
 */
package com.raltevo.android.vhbuildertools.creditapplication;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.DisposableEffectResult;

public final class LifecycleObserverDisposable implements DisposableEffectResult {

    public final LifecycleOwner owner;
    public final androidx.lifecycle.LifecycleObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner $lifecycleOwner, androidx.lifecycle.LifecycleObserver $observer) {
        this.owner = $lifecycleOwner;
        this.observer = $observer;
    }

    @Override
    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
