/*
 * Maps each Lifecycle.Event ordinal to a switch case number. ON_RESUME gets 1, and every other
 * event keeps 0, as does ON_RESUME if it is absent at runtime.
 */
package com.raltevo.android.vhbuildertools.creditapplication;

import androidx.lifecycle.Lifecycle;

/**
 * Ordinal table for switching on lifecycle events.
 */
public abstract class LifecycleResumeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
