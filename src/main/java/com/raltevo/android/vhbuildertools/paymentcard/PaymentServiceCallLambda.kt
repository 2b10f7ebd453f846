/*
 * Starts a "pay_call" analytics timer, builds a Retrofit call from the supplied factory and
 * enqueues it. The timer id goes into TransactionCallback, so response handling can stop or cancel
 * that timer.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

class PaymentServiceCallLambda(
    private val serviceCall: () -> Call<ResponseBody?>,
    private val service: CartResponseHelper,
    private val callback: ResultCallback,
    private val classType: Class<Any>
) {

    fun run() {
        val timerId = MPulseAnalyticsHelper.startTimer2("pay_call")
        serviceCall().enqueue(TransactionCallback(service, callback, classType, timerId))
    }
}
