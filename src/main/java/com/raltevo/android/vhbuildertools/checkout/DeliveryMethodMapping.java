/*
 * Fills an array indexed by DeliveryType ordinal: EXPRESS maps to 1, NOM maps to 2, and every
 * other constant keeps 0.
 */
package com.raltevo.android.vhbuildertools.checkout;

import com.raltevo.android.vhbuildertools.cardtype.DeliveryType;

public abstract class DeliveryMethodMapping {
    // Branch indices for when-expressions over DeliveryType.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DeliveryType.values().length];
        // NoSuchFieldError is caught for each constant on its own, so a constant missing at run
        // time leaves its slot at 0 instead of failing class initialisation.
        try {
            mapping[DeliveryType.EXPRESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[DeliveryType.NOM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
