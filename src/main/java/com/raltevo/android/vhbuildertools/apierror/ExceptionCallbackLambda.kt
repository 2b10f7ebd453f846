/*
 * Wraps an exception and a callback so the report can run later as a plain call. Invoking it sends
 * exactly one onError, sorted as in BffErrorHandler.handleFailure but with no logging or timer
 * handling.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import uk.co.ralvavio.nbrownapp.core.network.bff.AttestationException

class ExceptionCallbackLambda(
    private val exception: Exception,
    private val callback: ResultCallback
) {
    operator fun invoke() {
        // An AttestationException is posted to the shared reporter and becomes GENERAL_ERROR, and
        // anything else becomes NETWORK_ERROR.
        if (this.exception is AttestationException) {
            BffErrorHandler.exceptionReporter.postValue(this.exception)
            this.callback.onError(
                ErrorCode.GENERAL_ERROR.code,
                ErrorCode.GENERAL_ERROR.message
            )
        } else {
            this.callback.onError(
                ErrorCode.NETWORK_ERROR.code,
                ErrorCode.NETWORK_ERROR.message
            )
        }
    }
}
