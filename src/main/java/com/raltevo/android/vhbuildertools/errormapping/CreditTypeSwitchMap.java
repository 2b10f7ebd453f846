/*
 * Maps CreditType ordinals to case numbers: ExistingLowCredit becomes 1, ExistingHighCredit
 * becomes 2, and every other constant stays 0. If a constant is missing at run time, the
 * NoSuchFieldError is caught and that entry stays 0.
 */
package com.raltevo.android.vhbuildertools.errormapping;

import com.raltevo.android.vhbuildertools.credit.CreditState;

public abstract class CreditTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CreditState.CreditType.values().length];
        try {
            mapping[CreditState.CreditType.ExistingLowCredit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CreditState.CreditType.ExistingHighCredit.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
