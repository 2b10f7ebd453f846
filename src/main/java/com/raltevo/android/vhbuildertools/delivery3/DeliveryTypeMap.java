package com.raltevo.android.vhbuildertools.delivery3;

import com.raltevo.android.vhbuildertools.cardtype.DeliveryType;

/**
 * Maps {@link DeliveryType} ordinals to the branch numbers of a {@code when} over them.
 */
public abstract class DeliveryTypeMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Unlisted ordinals stay 0, which a when over the mapping treats as no matching branch.
        int[] mapping = new int[DeliveryType.values().length];
        try {
            mapping[DeliveryType.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DeliveryType.EXPRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
