/*
 * Turns a result callback into a Boolean for a suspended caller: an error resumes with false and
 * any success resumes with true, whatever the response holds.
 */
package com.raltevo.android.vhbuildertools.resources3

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BooleanResponseCallback(val continuation: Continuation<Boolean>): ResultCallback {
    override fun onError(code: Int, message: String) {
        // The error code and message are dropped here.
        continuation.resume(false)
    }

    override fun onSuccess(response: Any?) {
        continuation.resume(true)
    }
}
