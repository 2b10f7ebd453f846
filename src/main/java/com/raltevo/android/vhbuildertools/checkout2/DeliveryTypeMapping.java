/*
 * Maps DeliveryType ordinals to switch case numbers: EXPRESS to 1, NOM to 2, and every other
 * constant to 0.
 */
package com.raltevo.android.vhbuildertools.checkout2;

import com.raltevo.android.vhbuildertools.cardtype.DeliveryType;

public abstract class DeliveryTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DeliveryType.values().length];
        // If a constant is missing when the code runs, the catch leaves its slot at 0 instead of
        // failing class setup.
        try {
            mapping[DeliveryType.EXPRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeliveryType.NOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
