/*
 * Starts an optional mPulse timer, then enqueues the supplied call with a TimedResponseCallback
 * that carries the timer id.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import retrofit2.Call
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import kotlin.jvm.internal.Ref
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

internal class ServiceCallLauncher(
    private val mPulseTimingTag: String?,
    private val serviceCall: () -> Call<Any>,
    private val owner: CartResponseHelper,
    private val callback: ResultCallback,
    private val nonFatalEvent: String
) {

    fun launch() {
        // The holder lets the callback read the timer id later; it stays null when no timing tag
        // is given.
        val timerId = Ref.ObjectRef<String>()
        mPulseTimingTag?.let {
            timerId.element = MPulseAnalyticsHelper.startTimer(it)
        }
        serviceCall().enqueue(TimedResponseCallback(owner, callback, timerId, nonFatalEvent))
    }
}
