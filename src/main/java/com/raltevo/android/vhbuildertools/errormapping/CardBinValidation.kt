/*
 * Reports a fixed accepted result for a card BIN check: run makes no request and hands a SUCCESS
 * CheckoutResponse straight to the callback.
 */
package com.raltevo.android.vhbuildertools.errormapping

import com.raltevo.android.vhbuildertools.checkout3.CheckoutResponse
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class CardBinValidation(
    private val callback: ResultCallback
) {
    fun run() {
        callback.onSuccess(
            CheckoutResponse(
                "SUCCESS",
                "PAYMENT CARD BIN VALIDATION - Card Accepted"
            )
        )
    }
}
