/*
 * Cleans up one navigation entry when its disposable effect leaves composition, using a
 * NavigationStore's state and a snapshot list of tracked entries.
 */
package com.raltevo.android.vhbuildertools.navigationcompose;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.DisposableEffectResult;
import com.raltevo.android.vhbuildertools.snapshots.StateSnapshot;

/**
 * On dispose, marks the entry's transition complete and removes it from the tracked entries.
 */
public final class NavigationEntryDisposable implements DisposableEffectResult {
    public final NavigationStore store;
    public final NavBackStackEntry entry;
    public final StateSnapshot entries;
    
    public NavigationEntryDisposable(NavigationStore store, NavBackStackEntry entry, StateSnapshot entries) {
        super();
        this.store = store;
        this.entry = entry;
        this.entries = entries;
    }
    
    @Override
    public final void dispose() {
        // The transition is completed before the entry leaves the snapshot list, and the same
        // entry is passed to both calls.
        this.store.getState().markTransitionComplete(entry);
        this.entries.remove(entry);
    }
}
