/*
 * Starts the mPulse timer when a tag is given, builds a Call from the factory and enqueues it with
 * a ResponseCallback that carries the same tag. It returns without waiting, and the result arrives
 * later through that callback's lambdas.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

internal suspend fun BffErrorHandler.serviceCallCoroutine(
    mPulseTimingTag: String?,
    serviceCall: () -> Call<Any>,
    callback: ResultCallback,
    nonFatalEvent: String
) {
    mPulseTimingTag?.let {
        MPulseAnalyticsHelper.startTimer(mPulseTimingTag)
    }
    serviceCall().enqueue(
        ResponseCallback(
            repository = this,
            callback = callback,
            nonFatalEvent = nonFatalEvent,
            mPulseTimingTag = mPulseTimingTag
        )
    )
}
