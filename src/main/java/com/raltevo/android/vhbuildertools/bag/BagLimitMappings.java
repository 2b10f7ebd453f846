package com.raltevo.android.vhbuildertools.bag;

import com.raltevo.android.vhbuildertools.bagstatus.BagStatus;

public abstract class BagLimitMappings {
    /**
     * Maps enum ordinals to switch cases; only BAG_LIMIT_REACHED maps to 1, others stay 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BagStatus.values().length];
        try {
            // A missing enum constant leaves the table all zeros instead of failing class loading.
            mapping[BagStatus.BAG_LIMIT_REACHED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
