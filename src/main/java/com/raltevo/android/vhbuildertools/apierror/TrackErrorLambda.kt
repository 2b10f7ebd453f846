/*
 * Defers BffErrorHandler.handleFailure for a stored throwable, callback and timing tag. Invoking
 * it logs the throwable, cancels any timer and reports one onError.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class TrackErrorLambda(
    private val owner: BffErrorHandler,
    private val t: Throwable,
    private val callback: ResultCallback,
    private val mPulseTimingTag: String?
) {
    operator fun invoke() {
        BffErrorHandler.handleFailure(this.t, this.callback, this.mPulseTimingTag)
    }
}
