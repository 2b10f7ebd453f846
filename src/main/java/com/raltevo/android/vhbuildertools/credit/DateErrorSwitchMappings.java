/*
 * Builds a lookup from each DateError constant's ordinal to a branch number, so a switch can
 * branch on small ints.
 */
package com.raltevo.android.vhbuildertools.credit;

public abstract class DateErrorSwitchMappings {
    // Maps each date error constant to its branch number in a when/switch
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CreditApplicationStepOneUiState.AddressesUiState.DateError.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is swallowed, leaving its
        // slot at 0 like any unmapped constant.
        try {
            mapping[CreditApplicationStepOneUiState.AddressesUiState.DateError.DATE_IN_FUTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CreditApplicationStepOneUiState.AddressesUiState.DateError.DATE_MORE_THAN_70_YEARS_AGO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
