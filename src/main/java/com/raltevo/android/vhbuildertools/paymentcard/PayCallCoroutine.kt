/*
 * Times and enqueues one pay call, whose response PaymentServiceCallback turns into cards or an
 * error.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

internal suspend fun CartResponseHelper.payCallCoroutine(
    serviceCall: () -> Call<ResponseBody>,
    service: CartResponseHelper,
    callback: ResultCallback
) {
    val timerId = MPulseAnalyticsHelper.startTimer("pay_call")
    // enqueue returns at once; PaymentServiceCallback later stops or cancels this timer depending
    // on the response.
    serviceCall().enqueue(PaymentServiceCallback(service, callback, timerId))
}
