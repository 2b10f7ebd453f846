/*
 * Maps CardBrand ordinals to switch case numbers: MAESTRO to 1, MASTER to 2, VISA to 3; any other
 * brand stays 0.
 */
package com.raltevo.android.vhbuildertools.payment;

import com.raltevo.android.vhbuildertools.cardtype.CardBrand;

public abstract class CardTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[CardBrand.values().length];
        // If a brand constant is missing at runtime, NoSuchFieldError is swallowed and its slot
        // keeps 0 rather than failing class initialisation.
        try {
            iArr[CardBrand.MAESTRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardBrand.MASTER.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[CardBrand.VISA.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
