/*
 * Turns a list-of-strings success into an empty-string success, and passes errors through.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class StringResultAdapter(private val callback: ResultCallback) : ResultCallback {
    override fun onSuccess(response: Any?) {
        @Suppress("UNCHECKED_CAST")
        response as List<String>
        callback.onSuccess("")
    }

    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }
}
