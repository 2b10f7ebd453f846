/*
 * Builds a lookup from DeliveryType ordinal to case number: STANDARD is 1, EXPRESS is 2, NOM is 3,
 * and any other constant is 0.
 */
package com.raltevo.android.vhbuildertools.checkout;

import com.raltevo.android.vhbuildertools.cardtype.DeliveryType;

public abstract class DeliveryTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[DeliveryType.values().length];
        // Each entry is guarded, so a constant missing at runtime leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            iArr[DeliveryType.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DeliveryType.EXPRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DeliveryType.NOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
