/*
 * Holds one StateCollection and clears it inside a lock on this object, so calls to reset never
 * overlap.
 */
package com.raltevo.android.vhbuildertools.ui2;

import com.raltevo.android.vhbuildertools.collection.StateCollection;

import kotlin.Unit;

public final class ThreadSafeResetter {
    public final StateCollection state = new StateCollection(0, 1, null);

    public final void reset() {
        synchronized (this) {
            this.state.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}
