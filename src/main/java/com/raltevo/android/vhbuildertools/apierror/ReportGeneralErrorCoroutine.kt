/*
 * Passes the code and message of ErrorCode.GENERAL_ERROR to the callback's onError; the thread it
 * runs on is chosen by the caller.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal suspend fun reportGeneralErrorCoroutine(callback: ResultCallback) {
    ErrorCode.GENERAL_ERROR.run {
        callback.onError(code, message)
    }
}
