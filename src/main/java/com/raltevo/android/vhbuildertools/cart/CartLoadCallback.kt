/*
 * Wraps a cart result callback so that the cart store is updated before anyone is told about the
 * result. On success the returned cart becomes the store's current cart, and the wrapped callback
 * then receives it on the main dispatcher. Errors go to the main dispatcher unchanged.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CartLoadCallback(
    private val cartManager: CartStore,
    private val callback: ResultCallback<CheckoutCart>
) : ResultCallback<CheckoutCart> {
    override fun onSuccess(response: CheckoutCart) {
        // This assignment runs on the calling thread before the launch, so the store already holds
        // the new cart when the wrapped callback runs.
        cartManager.currentCartInternal = response
        CoroutineScope(Dispatchers.Main).launch {
            ResponseSuccessLambda(callback, response)()
        }
    }

    override fun onError(code: Int, message: String) {
        // Errors are forwarded on Main, the same as success.
        CoroutineScope(Dispatchers.Main).launch {
            callback.onError(code, message)
        }
    }
}
