/*
 * Adapts a Retrofit call to the ResultCallback flow: each outcome is moved onto a new main-thread
 * coroutine and handed to a lambda together with the BffErrorHandler. Failures carry the timing
 * tag, and responses carry the non-fatal event name.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResponseCallback(
    private val repository: BffErrorHandler,
    private val callback: ResultCallback,
    private val nonFatalEvent: String,
    private val mPulseTimingTag: String?,
) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        CoroutineScope(Dispatchers.Main).launch {
            TrackErrorLambda(repository, t, callback, mPulseTimingTag)()
        }
    }

    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            ResponseLambda(repository, response, callback, nonFatalEvent)()
        }
    }
}
