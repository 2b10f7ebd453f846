/*
 * Runs one refresh of the shared PulseConfig as an executor task, and logs any exception as a
 * warning instead of letting it escape run().
 */
package com.raltevo.android.vhbuildertools.mpulse;

import com.raltevo.android.vhbuildertools.mpconfig.PulseConfig;

public class ConfigRefreshTask implements Runnable {
    public final PulseConfig config;

    public ConfigRefreshTask(MPulse mpulse, PulseConfig config) {
        this.config = config;
    }

    @Override
    public final void run() {
        try {
            this.config.refresh();
        } catch (Exception e_5) {
            MPulseLog.logWarningWithException("MPulseInternal", "Unable to refresh Config.", e_5);
        }
    }
}
