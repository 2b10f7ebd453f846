/*
 * Lookup table in which only ON_RESUME's ordinal maps to 1. Every other lifecycle event stays 0
 * and so reaches a switch's default branch.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import androidx.lifecycle.Lifecycle;

/**
 * Ordinal lookup table for switches over lifecycle events.
 */
public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
