/*
 * Starts one add-to-cart attempt by loading the remote cart with the add request, and hands the
 * reply to a CartAddRetryCallback.
 */
package com.raltevo.android.vhbuildertools.cart

import android.app.Activity
import com.raltevo.android.vhbuildertools.basket.AddToCartRequest
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.BagObject

class CartAddCoroutine(
    private val cartManager: CartManager,
    private val request: AddToCartRequest,
    private val bagObject: BagObject,
    private val callback: ResultCallback,
    private val retryCount: Int,
    private val activity: Activity,
) {
    fun run() {
        // The request, activity and retryCount go into the callback, so that a failure can rebuild
        // this same attempt with one fewer retry.
        cartManager.remoteCartRepository.loadCart(
            request,
            shouldSync = true,
            callback = CartAddRetryCallback(cartManager, bagObject, callback, retryCount, request, activity)
        )
    }
}
