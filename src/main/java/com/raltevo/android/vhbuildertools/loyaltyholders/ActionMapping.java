package com.raltevo.android.vhbuildertools.loyaltyholders;

import com.raltevo.android.vhbuildertools.loyalty.LoyaltyAction;

public abstract class ActionMapping {

    /**
     * Maps LoyaltyAction ordinals to case numbers 1 to 4; any ordinal left unset stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LoyaltyAction.values().length];
        // Each entry is caught separately, so a constant missing at runtime skips only its own
        // slot.
        try {
            mapping[LoyaltyAction.FAQ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoyaltyAction.OPT_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoyaltyAction.FEEDBACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoyaltyAction.WEB_LINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
