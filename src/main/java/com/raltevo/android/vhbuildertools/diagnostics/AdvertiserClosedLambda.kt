package com.raltevo.android.vhbuildertools.diagnostics

internal class AdvertiserClosedLambda(
    private val sessionTracker: SessionTracker,
    private val parentGuid: String,
    private val isExternalBrowser: Boolean
) {
    suspend operator fun invoke() {
        // cancel the job tracked for this page while holding the lock
        val mutex = sessionTracker.mutex
        // The finally block makes g run even when the lookup or f throws.
        mutex.e(null)
        try {
            sessionTracker.jobs[parentGuid]?.f(null)
        } finally {
            mutex.g(null)
        }
        // milliseconds since the recorded start time, if there is one
        val elapsed = sessionTracker.startTimes[parentGuid]?.let { (System.currentTimeMillis() - it).toString() }
        // With no start time recorded for parentGuid, no event is sent. Elapsed is a decimal
        // string: started at 1000, closed at 4500 gives "3500".
        if (elapsed != null) {
            sessionTracker.sendEvent(parentGuid, elapsed, "advertiserPageClosed", isExternalBrowser)
        }
    }
}
