/*
 * Pairs a ClickActions value with a NestedNavObserver so the effect's dispose step can hand that
 * same observer to the object reached through navHost.navController.
 */
package com.raltevo.android.vhbuildertools.navigation3;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Detaches the observer when the effect is disposed.
 */
public final class NestedNavObserverDisposable implements DisposableEffectResult {
    public final NestedNavObserver observer;
    public final ClickActions navHost;

    public NestedNavObserverDisposable(ClickActions navHost, NestedNavObserver observer) {
        this.navHost = navHost;
        this.observer = observer;
    }

    @Override public final void dispose() {
        navHost.navController.P.c(observer);
    }
}
