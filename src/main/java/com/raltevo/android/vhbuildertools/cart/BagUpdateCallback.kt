/*
 * Chains a variant quantity change after a cart update. On success the returned CheckoutCart
 * becomes the manager's cart through setCart, then CartManager.updateCartVariant runs with the
 * stored item, quantity, the literal 3 and the activity. Errors pass straight through.
 */
package com.raltevo.android.vhbuildertools.cart

import android.app.Activity
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.variant.Navigator

internal class BagUpdateCallback(
    private val cartManager: CartManager,
    private val callback: ResultCallback,
    private val cartItem: Navigator,
    private val newQuantity: Int,
    private val view: Activity
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }

    override fun onSuccess(response: Any?) {
        val updatedCart = response as CheckoutCart
        cartManager.setCart(updatedCart)
        cartManager.updateCartVariant(callback, cartItem, newQuantity, 3, view)
    }
}
