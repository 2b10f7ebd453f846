package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/**
 * Looks up the device name through SystemInfo on each collect, storing a null result as an empty
 * string, and populate writes it under DEVICE_NAME.
 */
public class DeviceNameCollector extends CollectorBase {
    private String deviceName;

    public DeviceNameCollector(long timestamp) {
        super(timestamp);
    }

    @Override
    public CollectorBase.CollectorType getCollectorType() {
        return CollectorBase.CollectorType.COLLECTOR_TYPE_DEVICE_NAME;
    }

    @Override
    public void collect(ProfileContext2 context, Map<String,String> extras) {
        if (context.getProfileContext() == null) {
            return;
        }

        deviceName = SystemInfo.getDeviceName(context.getProfileContext());
        if (deviceName == null) {
            deviceName = "";
        }
    }

    @Override
    public void populate(Map<String, String> extras) {
        if (extras == null) {
            return;
        }

        // If collect never ran or returned early on a null profile context, deviceName is still
        // null and that null is put into the map.
        extras.put(ProfileKey.DEVICE_NAME.getKey(), deviceName);
    }
}
