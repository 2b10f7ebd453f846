/*
 * Handles the reply to a cart update by storing the returned cart, removing the sku through the
 * manager and reporting success; errors pass straight through.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class CartUpdateCallback3(
    val manager: CartManager,
    val sku: String,
    val recursive: Boolean,
    val callback: ResultCallback
) : ResultCallback {
    override fun onSuccess(response: Any?) {
        // Throws unless the response is a CheckoutCart, and the caller receives the sku rather
        // than the cart.
        val checkoutCart = response as CheckoutCart
        manager.setCart(checkoutCart)
        manager.removeFromCart(sku, recursive)
        callback.onSuccess(sku)
    }

    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }
}
