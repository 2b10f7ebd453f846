package com.raltevo.android.vhbuildertools.paymentmethod

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent

/**
 * The payment method screen's card-form callbacks, chosen by kind: 0 is the billing address edit
 * (tracked as the make-a-payment "Edit Billing Address" interaction), 2 resets the screen's info
 * boxes before the form's errors are shown.
 */
class ValidationCallback(private val fragment: PaymentMethodFragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.viewModelFactory.track(AnalyticsEvent.EditBillingAddressEvent)
            2 -> fragment.resetInfoBoxes()
        }
    }
}
