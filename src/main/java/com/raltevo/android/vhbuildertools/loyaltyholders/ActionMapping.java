/*
 * Builds, once at class load, a table indexed by LoyaltyObjectType ordinal that turns an enum
 * value into a fixed case number for a switch.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders;

import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObjectType;

public abstract class ActionMapping {

    /**
     * Maps LoyaltyObjectType ordinals to case numbers 1 to 4; any ordinal left unset stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LoyaltyObjectType.values().length];
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError and leaves only that entry at 0 instead of failing class
        // initialisation.
        try {
            mapping[LoyaltyObjectType.FAQ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoyaltyObjectType.OPT_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoyaltyObjectType.FEEDBACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoyaltyObjectType.WEB_LINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
