/*
 * Defers the owner's handleResponse for a stored response. Invoking it passes no timing key and
 * isBff false, so an unauthorized response always gets UNAUTHORIZED_ERROR and never the
 * attestation payload error.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import retrofit2.Response

class ResponseLambda(
    private val owner: BffErrorHandler,
    private val response: Response<Any?>,
    private val callback: ResultCallback,
    private val nonFatalEvent: String?
) {
    operator fun invoke() {
        this.owner.handleResponse(
            this.response,
            this.callback,
            null,
            this.nonFatalEvent,
            false
        )
    }
}
