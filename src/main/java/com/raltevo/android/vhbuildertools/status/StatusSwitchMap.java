/*
 * Maps BackgroundTask.Status ordinals to switch case numbers: RUNNING to 1, FINISHED to 2; any
 * other status stays 0.
 */
package com.raltevo.android.vhbuildertools.status;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$com$glassbox$android$vhbuildertools$status$BackgroundTask$Status = new int[BackgroundTask.Status.values().length];

    static {
        // A missing constant at runtime raises NoSuchFieldError, which is swallowed so its slot
        // stays 0.
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$status$BackgroundTask$Status[BackgroundTask.Status.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$status$BackgroundTask$Status[BackgroundTask.Status.FINISHED.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
