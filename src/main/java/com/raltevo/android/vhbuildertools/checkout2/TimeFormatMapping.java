/*
 * Maps the cart's ServicePeriod ordinals to switch cases: AM 1, PM 2, NO 3, and any other constant
 * reads 0.
 */
package com.raltevo.android.vhbuildertools.checkout2;

import com.raltevo.android.vhbuildertools.basket.CheckoutCart;

public abstract class TimeFormatMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CheckoutCart.ServicePeriod.values().length];
        // A constant missing at runtime is caught and keeps 0 instead of breaking class setup.
        try {
            mapping[CheckoutCart.ServicePeriod.AM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutCart.ServicePeriod.PM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutCart.ServicePeriod.NO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
