/*
 * Forwards a payer-auth enrollment response, given at construction, unchanged to the callback's
 * success path each time run is called.
 */
package com.raltevo.android.vhbuildertools.errormapping

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthEnrollmentResponse

class DeliverFlexResponse(
    private val callback: ResultCallback,
    private val response: PayerAuthEnrollmentResponse
) {
    fun run() {
        callback.onSuccess(response)
    }
}
