package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal class CartUpdateCallback(
    private val manager: CartManager,
    private val callback: ResultCallback<CheckoutCart>,
    private val refresh: Boolean
) : ResultCallback<CheckoutCart> {
    override fun onSuccess(response: CheckoutCart) {
        // The refresh flag decides whether the manager also fetches product details.
        manager.onCartLoaded(response, callback, refresh)
    }

    override fun onError(code: Int, message: String) {
        // Errors go through the manager's default dispatch rather than straight to the callback.
        CartManager.dispatchCallbackDefault(manager, callback, message, code)
    }
}
