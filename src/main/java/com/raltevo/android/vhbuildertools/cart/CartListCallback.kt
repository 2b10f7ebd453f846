/*
 * Publishes a list response as bag objects through CartManager.publishCartObjects with the flag
 * false, and routes failures through CartManager.dispatchCallback.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal class CartListCallback(
    private val cartManager: CartManager,
    private val callback: ResultCallback
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        cartManager.dispatchCallback(callback, message, errorCode)
    }

    override fun onSuccess(response: Any?) {
        val cartObjectList = response as List<*>
        // This is an unchecked cast, so element types are not verified until an element is read.
        @Suppress("UNCHECKED_CAST")
        cartManager.publishCartObjects(callback, cartObjectList as List<BagObject>, false)
    }
}
