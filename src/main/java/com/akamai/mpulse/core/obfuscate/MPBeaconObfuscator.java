package com.akamai.mpulse.core.obfuscate;

import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.beacons.collector.BeaconType;

/** Rewrites the beacons of the types it obfuscates before the collector keeps them. */
public abstract class MPBeaconObfuscator {
    /** The key the collector keeps its obfuscator under. */
    public static String name() {
        return MPBeaconObfuscator.class.getSimpleName();
    }

    public abstract boolean obfuscatesBeaconType(BeaconType beaconType);

    public abstract void obfuscate(MPBeacon beacon);
}
