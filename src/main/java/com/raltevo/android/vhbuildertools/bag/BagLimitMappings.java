/*
 * Maps each ErrorCode ordinal to a switch label: BAG_LIMIT_REACHED gets 1 and every other constant
 * keeps the array default of 0.
 */
package com.raltevo.android.vhbuildertools.bag;

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode;

public abstract class BagLimitMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ErrorCode.values().length];
        try {
            // If this constant is absent from ErrorCode at runtime, the error is swallowed and its
            // slot stays 0.
            mapping[ErrorCode.BAG_LIMIT_REACHED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
