/*
 * Adapts ResultCallback to two lambdas for credit details: errors reach the handler as message
 * then code, and a success is cast to CreditDetailsResponse, throwing ClassCastException for any
 * other type.
 */
package com.raltevo.android.vhbuildertools.checkout.callbacks

import com.raltevo.android.vhbuildertools.credit3.CreditDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class CreditWrapperCallback(
    private val onSuccessHandler: (CreditDetailsResponse) -> Unit,
    private val onErrorHandler: (String, Int) -> Unit
) : ResultCallback {
    override fun onError(code: Int, message: String) {
        onErrorHandler(message, code)
    }

    override fun onSuccess(response: Any) {
        (response as CreditDetailsResponse).let {
            onSuccessHandler(it)
        }
    }
}
