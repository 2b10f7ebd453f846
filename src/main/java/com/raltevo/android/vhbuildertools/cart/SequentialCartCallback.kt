/*
 * Advances a one-at-a-time removal over bag products: every reply, success or failure, calls
 * removeProductsSequentially with the next index.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.BagProductRemoveObject
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.BagObject

class SequentialCartCallback(
    val manager: CartManager,
    val items: List<BagProductRemoveObject>,
    val index: Int,
    val extras: List<Any>,
    val callback: ResultCallback
) : ResultCallback {
    override fun onSuccess(response: Any?) {
        // Throws unless the response is a String; the value itself is unused.
        response as String
        manager.removeProductsSequentially(
            items,
            index + 1,
            extras,
            callback
        )
    }

    override fun onError(code: Int, message: String) {
        // Keeps only the latest failure, as message then code, and carries on.
        manager.lastError = Pair(message, code)
        manager.removeProductsSequentially(
            items,
            index + 1,
            extras,
            callback
        )
    }
}
