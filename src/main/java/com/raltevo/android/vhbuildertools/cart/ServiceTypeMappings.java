package com.raltevo.android.vhbuildertools.cart;

import com.raltevo.android.vhbuildertools.cardtype.DeliveryType;

/**
 * Switch case numbers indexed by DeliveryType ordinal, with 0 for unmapped constants.
 * NoSuchFieldError is caught so a constant missing at runtime leaves its slot 0.
 */
public abstract class ServiceTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[DeliveryType.values().length];
        try {
            iArr[DeliveryType.EXPRESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DeliveryType.NOM.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
