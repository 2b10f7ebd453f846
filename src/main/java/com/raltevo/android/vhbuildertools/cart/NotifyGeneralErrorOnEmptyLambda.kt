/*
 * When invoked, it sends ErrorCode.GENERAL_ERROR's code and message to the wrapped callback's
 * onError, exactly as NotifyGeneralErrorLambda does.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import kotlinx.coroutines.CoroutineScope

internal class NotifyGeneralErrorOnEmptyLambda(private val callback: ResultCallback) {
    suspend operator fun invoke(scope: CoroutineScope) {
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
}
