/*
 * Maps Lifecycle.Event ordinals to switch case numbers: ON_CREATE is 1, ON_RESUME 2, ON_STOP 3 and
 * ON_DESTROY 4, and every other event stays 0. Each entry catches NoSuchFieldError, so a missing
 * constant leaves its slot at 0 instead of failing class initialization.
 */
package com.raltevo.android.vhbuildertools.navhost2;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
