/*
 * Relays a cart update result onward: errors go unchanged to the wrapped callback, and a success
 * continues through CartManager.updateQuantity with the stored bag and quantity.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.BagObject

internal class BagQuantityCallback(
    private val cartManager: CartManager,
    private val bag: BagObject,
    private val quantity: Int,
    private val callback: ResultCallback
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }

    override fun onSuccess(response: Any?) {
        // The cast throws if the response is null or is not a CheckoutCart.
        val updatedCart = response as CheckoutCart
        cartManager.updateQuantity(bag, quantity, updatedCart, callback)
    }
}
