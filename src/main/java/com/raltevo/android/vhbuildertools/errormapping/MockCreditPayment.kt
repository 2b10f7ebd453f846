/*
 * Simulates a pay-via-credit call: the mockSuccess flag chosen at construction decides whether run
 * reports a SUCCESS CheckoutResponse or an error to the callback.
 */
package com.raltevo.android.vhbuildertools.errormapping

import com.raltevo.android.vhbuildertools.checkout3.CheckoutResponse
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class MockCreditPayment(private val mockSuccess: Boolean, private val callback: ResultCallback)  {
    fun run() {
        if (mockSuccess) {
            callback.onSuccess(
                CheckoutResponse(
                    "SUCCESS",
                    "Success"
                )
            )
        } else {
            // The failure uses the fixed code 10000 rather than an ErrorCode entry.
            callback.onError(
                10000,
                "Mock pay via credit failure"
            )
        }
    }
}
