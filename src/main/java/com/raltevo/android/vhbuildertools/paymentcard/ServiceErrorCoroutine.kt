/*
 * Delegates a failed payment-card call to BffErrorHandler.handleFailure with its timer id, as
 * PaymentServiceCallback.onFailure does, but without switching dispatcher.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal suspend fun CartResponseHelper.serviceErrorCoroutine(
    service: CartResponseHelper,
    t: Throwable,
    callback: ResultCallback,
    timerId: String?
) {
    BffErrorHandler.handleFailure(t, callback, timerId)
}
