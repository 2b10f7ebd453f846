/*
 * Whenever invoked, reports GENERAL_ERROR's code and message to the supplied callback, whatever
 * the cause.
 */
package com.raltevo.android.vhbuildertools.oauth

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class GeneralErrorHandler(
    private val callback: ResultCallback
) {
    suspend operator fun invoke() {
        ErrorCode.GENERAL_ERROR.let {
            callback.onError(it.code, it.message)
        }
    }
}
