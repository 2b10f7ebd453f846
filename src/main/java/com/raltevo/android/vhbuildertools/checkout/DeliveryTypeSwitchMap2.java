/*
 * Same table as DeliveryTypeSwitchMap: STANDARD, EXPRESS and NOM map to 1, 2 and 3, and unlisted
 * types keep 0.
 */
package com.raltevo.android.vhbuildertools.checkout;

import com.raltevo.android.vhbuildertools.cardtype.DeliveryType;

public abstract class DeliveryTypeSwitchMap2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so every ordinal has a slot whether or not it is mapped.
        int[] iArr = new int[DeliveryType.values().length];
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
