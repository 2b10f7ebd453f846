/*
 * Forwards a payer-auth validation response, given at construction, unchanged to the callback's
 * success path each time run is called.
 */
package com.raltevo.android.vhbuildertools.errormapping

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationResponse

class DeliverHandlerResponse(
    private val callback: ResultCallback,
    private val response: PayerAuthValidationResponse
) {
    fun run() {
        callback.onSuccess(response)
    }
}
