/*
 * Wraps a ResultCallback so that a successful cart reply is stored through CartManager.setCart
 * before being passed on. Errors pass through unchanged, and a non-cart response fails at the
 * cast.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class CartMutationCallback(
    private val cartController: CartManager,
    private val callback: ResultCallback,
) : ResultCallback {
    override fun onSuccess(response: Any?) {
        val cart = response as CheckoutCart
        cartController.setCart(cart)
        callback.onSuccess(cart)
    }

    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }
}
