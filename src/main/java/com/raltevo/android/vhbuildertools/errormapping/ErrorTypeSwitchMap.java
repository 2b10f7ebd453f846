/*
 * Maps ErrorType ordinals to case numbers: GeneralError becomes 1, NetworkError 2 and
 * UnauthorizeError 3, while unlisted constants keep the array default of 0. The NoSuchFieldError
 * from a missing constant is caught, so that slot also stays 0.
 */
package com.raltevo.android.vhbuildertools.errormapping;

import com.raltevo.android.vhbuildertools.credit.CreditState;

public abstract class ErrorTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CreditState.ErrorType.values().length];
        try {
            mapping[CreditState.ErrorType.GeneralError.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CreditState.ErrorType.NetworkError.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CreditState.ErrorType.UnauthorizeError.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
