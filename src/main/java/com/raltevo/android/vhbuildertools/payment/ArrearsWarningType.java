/*
 * Lists the arrears warning variants, each pairing a hyphenated string key with a message resource
 * id and three display flags, all fixed when the constant is constructed. Callers read these
 * values through the getters and never change them. The flags are, in order, whether to show a
 * phone message, a make-a-payment button, or an alternate payment message.
 */
package com.raltevo.android.vhbuildertools.payment;

import com.raltevo.android.vhbuildertools.resources3.StringResources;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ArrearsWarningType {
    /**
     * Constructor arguments run key, message, phoneMessage, showMakeAPaymentButton,
     * alternatePaymentMessage; RECOVERIES is the only constant with phoneMessage true.
     */
    PROBE_REJECTED("probe-reject", StringResources.payment_credit_arrears_warning_probe_rejected, false, false, true),
    RECOVERIES("recoveries", StringResources.payment_credit_arrears_warning_restricted, true, false, true),
    /**
     * Only the two make-a-payment constants set showMakeAPaymentButton, and neither sets
     * alternatePaymentMessage.
     */
    MAKE_A_PAYMENT_RESTRICTIONS("make-a-payment-restrictions", StringResources.payment_credit_arrears_warning_restricted, false, true, false),
    MAKE_A_PAYMENT_NO_RESTRICTIONS("make-a-payment-norestrictions", StringResources.payment_credit_arrears_warning_no_restriction, false, true, false),
    /**
     * Both checkout constants pass 0 as their message and leave every flag false.
     */
    CARD_CHECKOUT("card-checkout", 0, false, false, false),
    CREDIT_CHECKOUT("credit-checkout", 0, false, false, false),
    CREDIT_RESTRICTED("credit-restricted", StringResources.payment_credit_arrears_warning_restricted, false, false, true);
    
    /**
     * Built once at class initialisation from values(), so entries follow declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String type;
    private final int message;
    private final boolean phoneMessage;
    private final boolean showMakeAPaymentButton;
    private final boolean alternatePaymentMessage;

    private ArrearsWarningType(String type, int message, boolean phoneMessage, boolean showMakeAPaymentButton, boolean alternatePaymentMessage) {
        this.type = type;
        this.message = message;
        this.phoneMessage = phoneMessage;
        this.showMakeAPaymentButton = showMakeAPaymentButton;
        this.alternatePaymentMessage = alternatePaymentMessage;
    }

    public final boolean isAlternatePaymentMessage() {
        return this.alternatePaymentMessage;
    }

    public final int getMessage() {
        return this.message;
    }

    public final boolean isPhoneMessage() {
        return this.phoneMessage;
    }

    public final boolean isShowMakeAPaymentButton() {
        return this.showMakeAPaymentButton;
    }

    /**
     * Returns the hyphenated key, for example "make-a-payment-norestrictions" for
     * MAKE_A_PAYMENT_NO_RESTRICTIONS.
     */
    public final String getType() {
        return this.type;
    }
}
