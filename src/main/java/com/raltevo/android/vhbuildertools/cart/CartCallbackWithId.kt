/*
 * Forwards results to callback unchanged, except that an error with code 600 when id is null or
 * empty is reported as a success with a null response.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal class CartCallbackWithId(private val callback: ResultCallback, private val id: String?) : ResultCallback {
    override fun onSuccess(response: Any?) {
        callback.onSuccess(response)
    }

    override fun onError(code: Int, message: String) {
        if (id.isNullOrEmpty() && code == 600) {
            callback.onSuccess(null)
        } else {
            callback.onError(code, message)
        }
    }
}
