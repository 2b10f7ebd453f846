/*
 * Wraps a cart-entry callback; invoking it from a coroutine calls that callback with null.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.basket.ApiCartEntry

class NullCallbackLambda(
    private val callback: (ArrayList<ApiCartEntry>?) -> Unit,
) {

    suspend operator fun invoke() {
        callback.invoke(null)
    }
}
