/*
 * Stores the mode obtained in collect and writes its identifier under the SELINUX_MODE key in
 * putValues.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

public class SelinuxModeCollector extends CollectorBase {

    public SelinuxModeCollector(long cacheTime) {
        super(cacheTime);
    }

    /**
     * Stays NOT_CHECKED until collect runs; a null result is written as a null map value.
     */
    private SelinuxMode selinuxMode = SelinuxMode.NOT_CHECKED;

    @Override
    public CollectorType getCollectorType() {
        return CollectorBase.CollectorType.COLLECTOR_TYPE_SELINUX_MODE;
    }

    @Override
    public void collect(final ProfileContext2 context, final Map<String, String> config) {
        selinuxMode = DeviceProfile.getNetworkInfo();
    }

    @Override
    public void putValues(final Map<String, String> data) {
        if (data == null) return;
        data.put(ProfileKey.SELINUX_MODE.getKey(),
                selinuxMode == null ? null : selinuxMode.identifier());
    }
}
