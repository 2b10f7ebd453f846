/*
 * Holds one StateSnapshot reachable through two final fields, so state and sharedState always
 * refer to the same object.
 */
package com.raltevo.android.vhbuildertools.expandable;

import com.raltevo.android.vhbuildertools.snapshots.StateSnapshot;

public final class StateHolder {
    public final StateSnapshot state = new StateSnapshot();
    public final StateSnapshot sharedState = state;
}
