/*
 * Bundles a StartupManager and a ConfigRepository into one UpdateContext value; the constructor
 * sets both references once, and callers read them directly through public final fields.
 */
package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.analytics.ConfigRepository;
import com.raltevo.android.vhbuildertools.update.UpdateContext;

public final class ServiceHolder implements UpdateContext {
    public final StartupManager startupManager;
    public final ConfigRepository configRepository;

    /**
     * Stores each argument as passed, with no null check, so a null surfaces only when a caller
     * dereferences the field.
     */
    public ServiceHolder(StartupManager primary, ConfigRepository secondary) {
        this.startupManager = primary;
        this.configRepository = secondary;
    }
}
