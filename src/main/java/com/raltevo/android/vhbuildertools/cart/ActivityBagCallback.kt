/*
 * Bridges a cart fetch to the variant update step: a successful result is stored on the
 * CartManager and the update continues, while an error goes straight to the wrapped callback.
 */
package com.raltevo.android.vhbuildertools.cart

import android.app.Activity
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.variant.Navigator

internal class ActivityBagCallback(
    private val controller: CartManager,
    private val callback: ResultCallback,
    private val navigator: Navigator,
    private val stage: Int,
    private val activity: Activity,
) : ResultCallback {
    override fun onSuccess(result: Any?) {
        // The cast throws ClassCastException if the result is not a CheckoutCart.
        controller.setCart(result as CheckoutCart)
        controller.updateCartVariant(callback, navigator, stage, 3, activity)
    }

    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }
}
