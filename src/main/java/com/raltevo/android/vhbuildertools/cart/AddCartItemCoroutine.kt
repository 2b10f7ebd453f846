package com.raltevo.android.vhbuildertools.cart

import android.app.Activity
import com.raltevo.android.vhbuildertools.basket.AddToCartRequest
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.navigation.Navigator

/**
 * Adds an item through the remote cart; the result goes to AddToCartResultCallback along with the
 * quantity and activity.
 */
class AddCartItemCoroutine(
    private val controller: BagCheckoutManager,
    private val request: AddToCartRequest,
    private val callback: ResultCallback<String>,
    private val data: Navigator,
    private val quantity: Int,
    private val view: Activity
) {
    operator fun invoke() {
        controller.remoteCartRepository.loadCart(
            request,
            false,
            AddToCartResultCallback(controller, callback, data, quantity, view)
        )
    }
}
