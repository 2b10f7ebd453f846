/*
 * Adapts a ResultCallback to one lambda: an error passes the message and code as a Pair, and
 * success passes null.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class ErrorPairCallback(private val callback: ((Pair<String, Int>?) -> Unit)) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.invoke(Pair(message, errorCode))
    }

    override fun onSuccess(response: Any) {
        callback.invoke(null)
    }
}
