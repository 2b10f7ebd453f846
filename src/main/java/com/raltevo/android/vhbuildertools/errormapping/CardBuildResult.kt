/*
 * Echoes an add/edit card request back as a successful card response: run copies the request's
 * card fields into a PaymentCardResponse and sends it to the callback's success path.
 */
package com.raltevo.android.vhbuildertools.errormapping

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse
import com.raltevo.android.vhbuildertools.paymentcard.AddEditCardRequest

class CardBuildResult(
    private val callback: ResultCallback,
    private val service: PaymentCardService,
    private val request: AddEditCardRequest
) {
    fun run() {

        // The constructor is positional, so each request field must stay in its slot; the other
        // slots get fixed literals or null, so only the request-derived values differ between
        // calls.
        callback.onSuccess(
            PaymentCardResponse(
                request.bin,
                request.panSuffix,
                "token",
                request.expiryDate,
                request.cardType,
                null,
                "Active",
                request.billingAddress,
                "A1234567",
                request.defaultCardIndicator,
                request.instrumentToken,
                true,
                null,
                3,
                "SUCCESS",
                "Success"
            )
        )
    }
}
