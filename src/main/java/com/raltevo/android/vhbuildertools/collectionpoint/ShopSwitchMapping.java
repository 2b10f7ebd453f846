/*
 * Maps Brand ordinals to switch cases: one Brand constant maps to 1 and every other ordinal stays
 * 0. The catch leaves the table usable if that constant is absent at run time.
 */
package com.raltevo.android.vhbuildertools.collectionpoint;

import com.raltevo.android.vhbuildertools.brands.Brand;

public abstract class ShopSwitchMapping
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Brand.values().length];
        try {
            mapping[Brand.OXENDALES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
