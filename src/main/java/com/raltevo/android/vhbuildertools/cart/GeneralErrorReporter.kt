/*
 * Invoking it sends the GENERAL_ERROR code and message to the callback's onError without switching
 * dispatcher.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal class GeneralErrorReporter(private val callback: ResultCallback) {
    suspend operator fun invoke() {
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
}
