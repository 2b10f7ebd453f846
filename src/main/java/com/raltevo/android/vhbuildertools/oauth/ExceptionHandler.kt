/*
 * Maps a caught exception to one error callback. An AttestationException is also posted to the
 * shared BffErrorHandler reporter and surfaces as GENERAL_ERROR. Any other exception is reported
 * as NETWORK_ERROR.
 */
package com.raltevo.android.vhbuildertools.oauth

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import uk.co.ralvavio.nbrownapp.core.network.bff.AttestationException

class ExceptionHandler(
    private val exception: Exception,
    private val callback: ResultCallback
) {
    suspend operator fun invoke() {
        if (exception is AttestationException) {
            BffErrorHandler.exceptionReporter.postValue(exception)
            ErrorCode.GENERAL_ERROR.let {
                callback.onError(it.code, it.message)
            }
        } else {
            ErrorCode.NETWORK_ERROR.let {
                callback.onError(it.code, it.message)
            }
        }
    }
}
