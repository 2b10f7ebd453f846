/*
 * Maps Lifecycle.Event ordinals to switch labels, with ON_RESUME as 1 and every other event left
 * at 0.
 */
package com.raltevo.android.vhbuildertools.credit;

import androidx.lifecycle.Lifecycle;

public abstract class ResumeEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
