/*
 * Always fails: run reports the general error's code but its own message text, rather than the
 * message held by ErrorCode.
 */
package com.raltevo.android.vhbuildertools.errormapping

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class MockGooglePayError(private val callback: ResultCallback) {
    fun run() {
        // No mock for Google Pay
        callback.onError(
            ErrorCode.GENERAL_ERROR.code,
            "No mock for Google Pay"
        )
    }
}
