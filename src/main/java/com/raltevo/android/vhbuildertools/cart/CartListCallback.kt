package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal class CartListCallback(
    private val cartManager: BagCheckoutManager,
    private val callback: ResultCallback
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        cartManager.dispatchCallbackDefault(callback, message, errorCode)
    }

    override fun onSuccess(response: Any?) {
        // The response must be a list, and it is published with the flag set to false.
        val cartObjectList = response as List<*>
        cartManager.publishCartObjects(callback, cartObjectList, false)
    }
}
