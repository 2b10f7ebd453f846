/*
 * Invoking it delivers the cart to onSuccess; CartLoadCallback calls it inside a Main launch, so
 * there it runs on the main thread.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal class ResponseSuccessLambda(
    private val callback: ResultCallback,
    private val response: CheckoutCart
) {
    suspend operator fun invoke() {
        callback.onSuccess(response)
    }
}
