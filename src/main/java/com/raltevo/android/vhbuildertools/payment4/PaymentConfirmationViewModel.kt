package com.raltevo.android.vhbuildertools.payment4

import androidx.lifecycle.ViewModel

/**
 * State of the make-a-payment success screen: the confirmation text and whether the payment was
 * made with Google Pay (the screen then shows the Google Pay mark instead of the card).
 */
class PaymentConfirmationViewModel : ViewModel() {
    var paymentMessage: String = ""
    var isGooglePay: Boolean = false
}
