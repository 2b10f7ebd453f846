/*
 * Three switch tables that map an enum ordinal to a case number, where 0 means no case. They cover
 * the TMX status code (TMX_OK 1, network timeout 2), the payment option (Credit 1, GPay 2, Card 3)
 * and the request status (SUCCESS 1).
 */
package com.raltevo.android.vhbuildertools.checkout2;

import com.raltevo.android.vhbuildertools.status.RequestStatus;
import com.tortazo.threatmetrix.rl.TMXStatusCode;

public abstract class StatusSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Each array is sized by values().length, so every ordinal has a slot that starts at 0.
        int[] statusMapping = new int[TMXStatusCode.values().length];
        // Each lookup is guarded separately, so a constant missing at runtime leaves only its own
        // slot at 0.
        try {
            statusMapping[TMXStatusCode.TMX_OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[TMXStatusCode.TMX_NetworkTimeout_Error.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = statusMapping;
        int[] paymentMapping = new int[PaymentViewModel2.PaymentOption.values().length];
        try {
            paymentMapping[PaymentViewModel2.PaymentOption.Credit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMapping[PaymentViewModel2.PaymentOption.GPay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMapping[PaymentViewModel2.PaymentOption.Card.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = paymentMapping;
        // Only SUCCESS gets a case; every other RequestStatus reads 0 and takes the switch's
        // default branch.
        int[] resultMapping = new int[RequestStatus.values().length];
        try {
            resultMapping[RequestStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = resultMapping;
    }
}
