package com.raltevo.android.vhbuildertools.checkout;

import com.raltevo.android.vhbuildertools.delivery.DeliveryOptionType;

public abstract class DeliveryMethodMapping {
    // Branch indices for when-expressions over DeliveryOptionType.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DeliveryOptionType.values().length];
        try {
            mapping[DeliveryOptionType.EXPRESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[DeliveryOptionType.NOM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
