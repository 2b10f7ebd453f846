/*
 * Pairs a back stack entry with a lifecycle observer so that disposing the effect undoes that
 * observer's attachment to the entry. The observer passed in must be the same instance that was
 * registered.
 */
package com.raltevo.android.vhbuildertools.navigationcompose;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.DisposableEffectResult;

public final class ObserverRemovalDisposable implements DisposableEffectResult {

    public final NavBackStackEntry entry;
    public final LifecycleEventObserver observer;

    public ObserverRemovalDisposable(NavBackStackEntry entry, LifecycleEventObserver observer) {
        super();
        this.entry = entry;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // Detaches the observer from the entry's lifecycle.
        entry.P.c(observer);
    }
}
