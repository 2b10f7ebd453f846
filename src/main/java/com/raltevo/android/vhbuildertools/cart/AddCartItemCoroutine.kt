/*
 * Invoking it loads the cart remotely for request, with false as the second flag. The outcome goes
 * to an ActivityBagCallback holding the controller, callback, navigator, quantity and activity.
 * Nothing runs until invoke is called.
 */
package com.raltevo.android.vhbuildertools.cart

import android.app.Activity
import com.raltevo.android.vhbuildertools.basket.AddToCartRequest
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.variant.Navigator

class AddCartItemCoroutine(
    private val controller: CartManager,
    private val request: AddToCartRequest,
    private val callback: ResultCallback,
    private val data: Navigator,
    private val quantity: Int,
    private val view: Activity
) {
    operator fun invoke() {
        controller.remoteCartRepository.loadCart(
            request,
            false,
            ActivityBagCallback(controller, callback, data, quantity, view)
        )
    }
}
