/*
 * Array indexed by Lifecycle.Event ordinal holding 1 for ON_RESUME and 0 for every other event.
 */
package com.raltevo.android.vhbuildertools.navigation3;

import androidx.lifecycle.Lifecycle;

// Switch table over Lifecycle.Event ordinals
public abstract class ResumeEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // If ON_RESUME is absent at run time the error is swallowed and every slot stays 0.
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
