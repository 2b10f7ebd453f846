/*
 * Invoking it passes the stored cart to the callback's onSuccess, with no dispatcher switch of its
 * own.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal class CartSuccessNotifier(
    private val callback: ResultCallback,
    private val cartObject: CheckoutCart
) {
    suspend operator fun invoke() {
        callback.onSuccess(cartObject)
    }
}
