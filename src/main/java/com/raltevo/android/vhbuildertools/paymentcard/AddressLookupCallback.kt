/*
 * Retrofit callback for an address lookup request. It hands a failure to TransactionFailureLambda
 * and a response to AddressLookupResponseLambda, which also gets the class used to parse the body.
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

class AddressLookupCallback(
    private val service: CartResponseHelper,
    private val callback: ResultCallback,
    private val classType: Class<Any>) : Callback<ResponseBody?> {

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        // Each outcome runs in a new coroutine on Dispatchers.Main, so the handler and the
        // ResultCallback it calls run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            TransactionFailureLambda(
                service,
                t,
                callback
            ).run()
        }
    }

    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        CoroutineScope(Dispatchers.Main).launch {
            AddressLookupResponseLambda(
                service,
                response,
                callback,
                classType
            ).run()
        }
    }

}
