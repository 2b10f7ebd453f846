/*
 * After items are posted, the returned item list and the stored cart go together to
 * CartManager.updateLocalBagFromCart. Both the success and error paths carry the
 * checkIfCartIsEmpty flag, and errors are routed through dispatchCallback.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal class ItemRemoveCallback(
    private val cartManager: CartManager,
    private val cartResponse: CheckoutCart,
    private val callback: ResultCallback,
    private val checkIfCartIsEmpty: Boolean
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        cartManager.dispatchCallback(callback, message, errorCode, checkIfCartIsEmpty)
    }

    override fun onSuccess(response: Any?) {
        val postCartItems = response as List<*>
        // Element types are not checked by this cast.
        @Suppress("UNCHECKED_CAST")
        cartManager.updateLocalBagFromCart(cartResponse, postCartItems as List<BagObject>, callback, checkIfCartIsEmpty)
    }
}
