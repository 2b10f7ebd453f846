/*
 * A lookup table from FulfilmentMethod ordinals to small case numbers: DELIVERY maps to 1 and
 * CLICK_AND_COLLECT to 2.
 */
package com.raltevo.android.vhbuildertools.productui;

import com.raltevo.android.vhbuildertools.delivery.FulfilmentMethod;

// Maps fulfilment method ordinals to switch case numbers.
public abstract class DeliveryTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FulfilmentMethod.values().length];
        // Any constant not listed keeps 0. Each write has its own try, so a constant missing at
        // runtime leaves only its own slot at 0.
        try {
            mapping[FulfilmentMethod.DELIVERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FulfilmentMethod.CLICK_AND_COLLECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
