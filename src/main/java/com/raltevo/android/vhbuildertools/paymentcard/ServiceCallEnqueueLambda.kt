/*
 * Builds a call from the supplied factory and enqueues it with an AddressLookupCallback. The
 * result reaches the ResultCallback only through that callback's handlers.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import okhttp3.ResponseBody
import retrofit2.Call

class ServiceCallEnqueueLambda(
    private val service: CartResponseHelper,
    private val classType: Class<Any>,
    private val serviceCall: () -> Call<ResponseBody?>,
    private val callback: ResultCallback
) {
    fun run() {
        serviceCall().enqueue(AddressLookupCallback(service, callback, classType))
    }
}
