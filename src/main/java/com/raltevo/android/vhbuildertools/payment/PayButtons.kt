package com.raltevo.android.vhbuildertools.payment

import android.widget.RelativeLayout
import com.raltevo.android.vhbuildertools.makeAPayment.BasePaymentFragment

/**
 * Sets up a make-a-payment step's Google Pay button once the readiness check has answered: the
 * button is clickable only while Google Pay is shown, and a click starts the Google Pay sheet for
 * the account payment. The button stays unclickable while the sheet is open; the activity makes it
 * clickable again once the result is handled, or this does on a Google Pay error. The set-up on
 * click is the one ActionRunner kind 15 holds (button unclickable, availability kept, payment started).
 */
fun PaymentHelpers.Companion.setupPayButtons(
    fragment: BasePaymentFragment,
    payButton: RelativeLayout,
    showGPay: Boolean
) {
    fragment.payWithGPayButton = payButton
    if (showGPay) {
        payButton.setOnClickListener {
            val activity = fragment.nativeActivity
            fragment.viewModel.startGooglePay(
                pay = activity,
                priceFormatter = activity?.textFormatter,
                viewSetup = {
                    // The button stops taking clicks before payment starts, so a second tap is not handled.
                    payButton.isClickable = false
                    fragment.viewModel.isGPayAvailableLive.value = true
                    fragment.viewModel.accountRepository.paymentStarted = true
                },
                onGPayError = { payButton.isClickable = true },
                isMyAccountPayment = true
            )
        }
    } else {
        payButton.setOnClickListener(null)
    }
    // Set after the listener, since setting a listener makes the view clickable.
    payButton.isClickable = showGPay
}
