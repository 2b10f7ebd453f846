/*
 * Starts a timed asynchronous pay request: it builds the call from the supplied factory and
 * enqueues it with a PayCallback that carries the timer name.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

internal fun cartCallCoroutine(
    serviceCall: () -> Call<ResponseBody>,
    service: CartResponseHelper,
    callback: ResultCallback
) {
    val timerName = MPulseAnalyticsHelper.instance.startTimer("pay_call")
    val serviceCall = serviceCall()
    serviceCall.enqueue(PayCallback(service, callback, timerName))
}
