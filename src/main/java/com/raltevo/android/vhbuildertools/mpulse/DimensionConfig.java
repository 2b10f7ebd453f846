/*
 * A plain holder that pairs how a custom dimension is beaconed with how its repeated values are
 * merged; both fields stay null until assigned.
 */
package com.raltevo.android.vhbuildertools.mpulse;

public class DimensionConfig {
    public BeaconMode mode;
    public MergePolicy policy;

    public static enum BeaconMode {
        SEND_DIRECT_BEACON,
        INCLUDE_ON_ACTION_BEACON;

        private BeaconMode() {}
    }


    public static enum MergePolicy {
        OVERWRITE,
        IGNORE,
        SUM,
        SEND_DIRECT_BEACON;

        private MergePolicy() {}
    }


    public DimensionConfig() {}
}
