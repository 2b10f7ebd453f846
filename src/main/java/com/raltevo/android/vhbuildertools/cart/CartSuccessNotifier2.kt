/*
 * Each call to run passes the stored CheckoutCart to the callback's onSuccess and never reports an
 * error.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class CartSuccessNotifier2(
    private val callback: ResultCallback,
    private val cartObject: CheckoutCart,
) {
    fun run() {
        callback.onSuccess(cartObject)
    }
}
