/*
 * Reports a "timeout" event to sessionTracker with the milliseconds since the start time recorded
 * for parentGuid, once the first call in invoke returns; with no recorded start time, nothing is
 * sent.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.coroutines.util.o0

internal class TimeoutLambda(
    private val sessionTracker: SessionTracker,
    private val parentGuid: String,
    private val isExternalBrowser: Boolean
) {
    suspend operator fun invoke() {
        // wait four minutes before reporting a timeout
        o0.b(240000L)
        val elapsed = sessionTracker.startTimes[parentGuid]?.let { (System.currentTimeMillis() - it).toString() }
        if (elapsed != null) {
            sessionTracker.sendEvent(parentGuid, elapsed, "timeout", isExternalBrowser)
        }
    }
}
