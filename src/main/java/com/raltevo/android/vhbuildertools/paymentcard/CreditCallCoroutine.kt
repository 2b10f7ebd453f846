/*
 * Times and enqueues one credit call, leaving all response handling to the ResponseCallback it
 * builds.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

internal suspend fun CartResponseHelper.creditCallCoroutine(
    serviceCall: () -> Call<ResponseBody>,
    service: CartResponseHelper,
    callback: ResultCallback
) {
    val timerId = MPulseAnalyticsHelper.startTimer("credit_call")
    // serviceCall is invoked once, and enqueue returns at once without waiting for the response.
    serviceCall().enqueue(ResponseCallback(service, callback, timerId))
}
