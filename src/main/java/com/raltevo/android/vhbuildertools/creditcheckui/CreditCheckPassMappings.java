/*
 * Maps each CreditCheckStatus ordinal to a small case number (PASS 1, ASSUMED_PASS 2, FAIL 3) so a
 * switch can branch on a status; any ordinal not listed stays 0.
 */
package com.raltevo.android.vhbuildertools.creditcheckui;

import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse;

public abstract class CreditCheckPassMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by values().length and indexed by ordinal; each try block lets a
        // NoSuchFieldError pass, leaving that slot at 0.
        int[] mapping = new int[CreditCheckResponse.CreditCheckStatus.values().length];
        try {
            mapping[CreditCheckResponse.CreditCheckStatus.PASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CreditCheckResponse.CreditCheckStatus.ASSUMED_PASS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CreditCheckResponse.CreditCheckStatus.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
