/*
 * Keeps a shared list of visible back stack entries in step with one entry's lifecycle events. The
 * contains checks stop the entry from being added more than once.
 */
package com.raltevo.android.vhbuildertools.navigationcompose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

/**
 * Adds the entry to the visible entries when started and removes it when stopped.
 */
public final class EntryVisibilityObserver implements LifecycleEventObserver {
    public final NavBackStackEntry entry;
    public final boolean shouldTrackBounds;
    public final List visibleEntries;

    public EntryVisibilityObserver(NavBackStackEntry entry, boolean shouldTrackBounds, List visibleEntries) {
        super();
        this.shouldTrackBounds = shouldTrackBounds;
        this.visibleEntries = visibleEntries;
        this.entry = entry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // With shouldTrackBounds set, any event adds the entry, not only ON_START; on ON_STOP the
        // removal below still runs in the same call, so the entry ends up absent.
        if (shouldTrackBounds && !visibleEntries.contains(entry)) {
            visibleEntries.add(entry);
        }
        boolean onStart = event == Lifecycle.Event.ON_START;
        if (onStart && !visibleEntries.contains(entry)) {
            visibleEntries.add(entry);
        }
        boolean onStop = event == Lifecycle.Event.ON_STOP;
        if (onStop) {
            visibleEntries.remove(entry);
        }
    }
}
