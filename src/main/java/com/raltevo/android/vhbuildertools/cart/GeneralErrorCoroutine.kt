/*
 * Reports the general error code and its message to the given callback, without suspending.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

suspend fun generalErrorCoroutine(callback: ResultCallback) {
    var errorCode = ErrorCode.GENERAL_ERROR
    callback.onError(errorCode.code, errorCode.message)
}
