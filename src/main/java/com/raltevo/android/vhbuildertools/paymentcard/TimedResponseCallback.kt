/*
 * Moves each outcome of an enqueued call onto the main dispatcher. Failures go to
 * BffErrorHandler.handleFailure, and responses go to the owner's handleResponse with the timer id
 * and the non-fatal event name.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TimedResponseCallback(
    private val owner: CartResponseHelper,
    private val callback: ResultCallback,
    private val timerIdRef: Ref.ObjectRef<String>,
    private val nonFatalEvent: String
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        CoroutineScope(Dispatchers.Main).launch {
            // The timer id is read when the callback runs and is null when no timing tag was
            // given.
            BffErrorHandler.handleFailure(t, callback, timerIdRef.element)
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        CoroutineScope(Dispatchers.Main).launch {
            // The cast lets handleResponse receive the response with a nullable body type.
            owner.handleResponse(response as Response<Any?>, callback, timerIdRef.element, nonFatalEvent)
        }
    }
}
