/*
 * Holds a callback and a possibly null cart, and reports that cart as the success result when
 * invoked.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class CartSuccessLambda2(
    private val callback: ResultCallback,
    private val updatedCheckoutCartObject: CheckoutCart?
) {
    fun invoke() {
        callback.onSuccess(updatedCheckoutCartObject)
    }
}
