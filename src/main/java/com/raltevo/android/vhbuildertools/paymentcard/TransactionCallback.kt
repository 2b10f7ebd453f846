/*
 * Retrofit callback for payment transaction calls that hands each outcome to a handler on the main
 * dispatcher. A failure goes to TimedTransactionFailureLambda and a response to
 * TransactionResponseLambda. Both handlers receive timerId, which may be null, alongside the
 * ResultCallback.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import okhttp3.ResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionCallback(
    private val service: CartResponseHelper,
    private val callback: ResultCallback,
    private val classType: Class<Any>,
    private val timerId: String?
) : Callback<ResponseBody?> {

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        CoroutineScope(Dispatchers.Main).launch {
            TimedTransactionFailureLambda(service, t, callback, timerId).run()
        }
    }

    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        CoroutineScope(Dispatchers.Main).launch {
            TransactionResponseLambda(service, response, callback, classType, timerId).run()
        }
    }

}
