/*
 * Builds an array indexed by Lifecycle.Event ordinal where ON_START maps to 1, ON_RESUME to 2,
 * ON_DESTROY to 3, and every other event stays 0.
 */
package com.raltevo.android.vhbuildertools.navigation3;

import androidx.lifecycle.Lifecycle;

// Switch table over Lifecycle.Event ordinals
public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // A constant missing at run time raises NoSuchFieldError; swallowing it leaves that slot
        // at 0 so the table still loads.
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
