/*
 * Adapts ResultCallback for a single payment card: errors reach the handler as message then code,
 * and a success is cast to PaymentCardResponse, throwing ClassCastException for anything else,
 * before being passed on.
 */
package com.raltevo.android.vhbuildertools.checkout.callbacks

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse

class PaymentCardCallback(
    private val onSuccessHandler: (PaymentCardResponse) -> Unit,
    private val onErrorHandler: (String, Int) -> Unit
) : ResultCallback {
    override fun onError(code: Int, message: String) {
        onErrorHandler(message, code)
    }

    override fun onSuccess(response: Any) {
        response as PaymentCardResponse
        onSuccessHandler(response)
    }
}
