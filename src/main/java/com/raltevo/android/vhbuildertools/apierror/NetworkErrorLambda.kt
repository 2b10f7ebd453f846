/*
 * Holds a callback so that invoking the object later reports NETWORK_ERROR through onError, with
 * no logging or other side effects.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class NetworkErrorLambda(
    private val callback: ResultCallback
) {
    operator fun invoke() {
        this.callback.onError(
            ErrorCode.NETWORK_ERROR.code,
            ErrorCode.NETWORK_ERROR.message
        )
    }
}
