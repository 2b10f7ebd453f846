package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

/**
 * Runs a service call on the calling (background) thread, timed under mPulseTimerId; the raw body
 * goes to the callback, and failures are logged under mPulseEventName.
 */
class ServiceCallHelper(
    private val mPulseTimerId: String?,
    private val serviceCall: () -> Call<ResponseBody>,
    private val cartResponseHelper: CartResponseHelper,
    private val callback: ResultCallback,
    private val mPulseEventName: String
) {
    fun execute() {
        val timer = mPulseTimerId?.let { MPulseAnalyticsHelper.startTimer(it) }
        val response = try {
            serviceCall().execute()
        } catch (t: Throwable) {
            BffErrorHandler.handleFailure(t, callback, timer)
            return
        }
        @Suppress("UNCHECKED_CAST")
        cartResponseHelper.handleResponse(response as Response<Any?>, callback, timer, mPulseEventName)
    }
}
