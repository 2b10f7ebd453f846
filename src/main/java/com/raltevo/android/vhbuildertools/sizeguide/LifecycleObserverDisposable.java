/*
 * When Compose disposes the effect that returned this object, the stored observer is removed from
 * the owner's current Lifecycle, so it gets no further events.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final LifecycleOwner owner;
    public final androidx.lifecycle.LifecycleObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, androidx.lifecycle.LifecycleObserver lifecycleObserver) {
        this.owner = lifecycleOwner;
        this.observer = lifecycleObserver;
    }

    @Override
    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
