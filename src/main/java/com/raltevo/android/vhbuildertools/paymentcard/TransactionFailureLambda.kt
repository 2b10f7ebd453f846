/*
 * Handles a failed call by passing the throwable and the ResultCallback to
 * BffErrorHandler.handleFailure, with null as the third argument.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class TransactionFailureLambda(
    private val service: CartResponseHelper,
    private val throwable: Throwable,
    private val callback: ResultCallback
) {
    fun run() {
        BffErrorHandler.handleFailure(throwable, callback,null)
    }
}
