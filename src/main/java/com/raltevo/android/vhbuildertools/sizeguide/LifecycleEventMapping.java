/*
 * Maps each Lifecycle.Event ordinal to a switch label: ON_RESUME gives 1, every other event 0.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // If ON_RESUME is absent at runtime, the error is swallowed and every entry stays 0.
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
