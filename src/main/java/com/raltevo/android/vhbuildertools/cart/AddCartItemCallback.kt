/*
 * Handles the result of a cart update with retries: a success response is cast to CheckoutCart and
 * passed to controller.processCart, with callback wrapped in StringResultAdapter. An error while
 * retryCount is above zero calls controller.updateCartVariant again with the same arguments and
 * one fewer attempt. At zero the error reaches callback unchanged.
 */
package com.raltevo.android.vhbuildertools.cart

import android.app.Activity
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.variant.Navigator

class AddCartItemCallback(private val controller: CartManager,
                          private val callback: ResultCallback, private val retryCount: Int, private val data: Navigator, private val entryId : Int,
                          private val isUserLoggedIn: Activity) : ResultCallback {
    override fun onSuccess(response: Any?) {
        val result = response as CheckoutCart
        controller.processCart(result, StringResultAdapter(callback), false)
    }

    override fun onError(code: Int, message: String) {
        val remainingAttempts = retryCount

        if (remainingAttempts > 0) {
            controller.updateCartVariant(callback, data, entryId, remainingAttempts - 1, isUserLoggedIn)
        } else {
            callback.onError(code, message)
        }
    }
}
