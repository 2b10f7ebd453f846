/*
 * Walks the list held by the entries state when the effect is disposed and asks the dialog
 * navigator's state to mark each entry's transition complete. The list is read at dispose time,
 * not at creation, so the entries present then are the ones finished.
 */
package com.raltevo.android.vhbuildertools.navigationcompose;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;

import java.util.List;

public final class BackStackEntriesDisposable implements DisposableEffectResult {
    public final State entriesState;
    public final DialogNavigator navigator;

    public BackStackEntriesDisposable(State entriesState, DialogNavigator navigator) {
        super();
        this.entriesState = entriesState;
        this.navigator = navigator;
    }

    @Override
    public final void dispose() {
        for (NavBackStackEntry entry : (List<NavBackStackEntry>) this.entriesState.getValue()) {
            navigator.getState().markTransitionComplete(entry);
        }
    }
}
