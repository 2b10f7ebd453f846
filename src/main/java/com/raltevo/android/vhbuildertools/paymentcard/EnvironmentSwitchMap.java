/*
 * Builds an int array once, at class load, sized to the number of BuildEnvironmentType constants.
 * It puts 1, 2 and 3 at the ordinals of T16_BFFPREPROD, NCFP and PROD_BFFPROD, and every other
 * slot stays 0.
 */
package com.raltevo.android.vhbuildertools.paymentcard;

import com.raltevo.android.vhbuildertools.config5.AppConfig;

/* Lookup table that maps environment ordinals to switch case indices. */
public abstract class EnvironmentSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AppConfig.BuildEnvironmentType.values().length];
        // A NoSuchFieldError leaves that slot at 0 and does not escape the static initializer.
        try {
            mapping[AppConfig.BuildEnvironmentType.T16_BFFPREPROD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AppConfig.BuildEnvironmentType.NCFP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AppConfig.BuildEnvironmentType.PROD_BFFPROD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
