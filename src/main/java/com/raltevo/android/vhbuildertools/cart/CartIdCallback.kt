/*
 * Ignores the success payload and reports the stored bag's sku7 to the wrapped callback instead,
 * so the caller receives that value; errors are forwarded unchanged.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.BagObject

internal class CartIdCallback(
    private val callback: ResultCallback,
    private val bag: BagObject
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }

    override fun onSuccess(response: Any?) {
        callback.onSuccess(bag.sku7)
    }
}
