/*
 * Exposes DEFAULT_LIMITS, built once when the interface is initialized; ImageLoaderBuilder.build()
 * uses it when no limits are set.
 */
package com.raltevo.android.vhbuildertools.imageloader;

import com.raltevo.android.vhbuildertools.tasks.TaskFunction;

public interface LimitsDefaults {

    TaskFunction DEFAULT_LIMITS = createDefaultLimits();

    static TaskFunction createDefaultLimits() {
        int mode = ModeConstants.MODE;
        return new TaskFunction(13);
    }
}
