/*
 * Pairs a CreditPaymentFragment with one PaymentViewModel2.PaymentStep and exposes them as a
 * PaymentStepCallback; the class body only stores both references.
 */
package com.raltevo.android.vhbuildertools.checkout;

import com.raltevo.android.vhbuildertools.callbacks.PaymentStepCallback;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

public final class CheckoutItemHolder implements PaymentStepCallback {

    public final CreditPaymentFragment dataSource;
    public final PaymentViewModel2.PaymentStep itemState;

    public CheckoutItemHolder(CreditPaymentFragment checkoutFragment, PaymentViewModel2.PaymentStep paymentStep) {
        this.dataSource = checkoutFragment;
        this.itemState = paymentStep;
    }
}
