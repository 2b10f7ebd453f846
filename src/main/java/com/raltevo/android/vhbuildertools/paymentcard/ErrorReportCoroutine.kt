/*
 * Holds one failure for reporting from a coroutine; execute passes the stored throwable, callback
 * and timer id straight to BffErrorHandler.handleFailure.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class ErrorReportCoroutine(
    private val cartResponseHelper: CartResponseHelper,
    private val throwable: Throwable,
    private val callback: ResultCallback,
    private val mPulseTimerId:String
) {
    suspend fun execute() {
        BffErrorHandler.handleFailure(throwable, callback, mPulseTimerId)
    }
}
