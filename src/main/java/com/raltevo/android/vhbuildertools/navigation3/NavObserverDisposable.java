package com.raltevo.android.vhbuildertools.navigation3;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Detaches the observer when the effect is disposed.
 */
public final class NavObserverDisposable implements DisposableEffectResult {
    /**
     * Held so dispose() can detach exactly the instance that was attached.
     */
    public final NavObserver observer;
    public final androidx.navigation.c navController;

    public NavObserverDisposable(androidx.navigation.c navController, NavObserver observer) {
        this.navController = navController;
        this.observer = observer;
    }

    /**
     * Runs when the effect leaves composition, so the observer does not outlive it.
     */
    @Override public final void dispose() {
        navController.P.c(observer);
    }
}
