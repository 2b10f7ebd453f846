package com.raltevo.android.vhbuildertools.cart;

import com.raltevo.android.vhbuildertools.cardtype.ServiceType;

/**
 * Switch case numbers indexed by ServiceType ordinal, with 0 for unmapped constants.
 * NoSuchFieldError is caught so a constant missing at runtime leaves its slot 0.
 */
public abstract class ServiceTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ServiceType.values().length];
        try {
            iArr[ServiceType.EXPRESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ServiceType.NOM.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
