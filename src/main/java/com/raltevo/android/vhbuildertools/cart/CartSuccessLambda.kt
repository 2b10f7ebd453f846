/*
 * Invoking it hands the held cart to the callback's onSuccess, on whatever dispatcher the caller
 * is already using.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal class CartSuccessLambda(
    private val callback: ResultCallback,
    private val cartObject: CheckoutCart
) {
    suspend operator fun invoke() {
        callback.onSuccess(cartObject)
    }
}
