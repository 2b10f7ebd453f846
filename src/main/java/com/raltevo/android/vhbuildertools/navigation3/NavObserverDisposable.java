/*
 * Pairs a back-stack entry with a lifecycle observer so that disposing the Compose effect removes
 * the observer from that entry's lifecycle.
 */
package com.raltevo.android.vhbuildertools.navigation3;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.navigation.NavBackStackEntry;

/**
 * Detaches the observer when the effect is disposed.
 */
public final class NavObserverDisposable implements DisposableEffectResult {
    public final LifecycleEventObserver observer;
    /**
     * Despite its name this holds a NavBackStackEntry; dispose works on this entry's own
     * lifecycle.
     */
    public final NavBackStackEntry navController;

    public NavObserverDisposable(NavBackStackEntry navController, LifecycleEventObserver observer) {
        this.navController = navController;
        this.observer = observer;
    }

    @Override public final void dispose() {
        navController.getLifecycle().removeObserver(observer);
    }
}
