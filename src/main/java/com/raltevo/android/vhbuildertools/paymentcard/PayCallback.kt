/*
 * Receives the asynchronous result of a pay call and hands it on. A response goes to
 * CartResponseHelper.handlePayResponse, and a transport failure goes to
 * BffErrorHandler.handleFailure, each with the callback and timer name.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayCallback(
    @JvmField val service: CartResponseHelper,
    @JvmField val callback: ResultCallback,
    @JvmField val timerName: String?
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Each result launches in a new main-dispatcher scope that is not kept, so nothing here
        // can cancel the launched handler.
        CoroutineScope(Dispatchers.Main).launch {
            service.handlePayResponse(response, callback, timerName)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        CoroutineScope(Dispatchers.Main).launch {
            BffErrorHandler.handleFailure(t, callback, timerName)
        }
    }
}
