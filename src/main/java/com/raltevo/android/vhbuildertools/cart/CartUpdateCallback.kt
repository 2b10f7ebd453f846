/*
 * Adapts a network result to CartManager. A success is cast to CheckoutCart and passed to
 * onCartLoaded with the refresh flag, and an error goes to dispatchCallback with its message and
 * code.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal class CartUpdateCallback(
    private val manager: CartManager,
    private val callback: ResultCallback?,
    private val refresh: Boolean
) : ResultCallback {
    override fun onSuccess(response: Any?) {
        manager.onCartLoaded(response as CheckoutCart, callback, refresh)
    }

    override fun onError(code: Int, message: String) {
        manager.dispatchCallback(callback, message, code)
    }
}
