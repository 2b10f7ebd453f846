/*
 * When invoked, reports ErrorCode.GENERAL_ERROR's code and message to the callback on the caller's
 * current dispatcher.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal class GeneralErrorNotifier(private val callback: ResultCallback) {
    suspend operator fun invoke() {
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
}
