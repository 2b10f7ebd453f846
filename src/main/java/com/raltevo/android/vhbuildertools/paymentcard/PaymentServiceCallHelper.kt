package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Runs a payment service call on the calling (background) thread and reads its answer as
 * responseClazz; a failed request is a network or general error.
 */
class PaymentServiceCallHelper(
    private val serviceCall: () -> Call<ResponseBody>,
    private val callback: ResultCallback,
    private val responseClazz: Class<*>
) {
    fun execute() {
        val response = try {
            serviceCall().execute()
        } catch (t: Throwable) {
            BffErrorHandler.handleFailure(t, callback, null)
            return
        }
        @Suppress("UNCHECKED_CAST")
        ErrorResponseCoroutine(CartResponseHelper(), responseClazz, response as retrofit2.Response<ResponseBody?>, callback, null).execute()
    }
}
