package com.raltevo.android.vhbuildertools.idle

import com.raltevo.android.vhbuildertools.mz.M
import kotlinx.coroutines.delay

/**
 * Waits until [owner] has been started and idle for its timeout, then yields
 * and runs its timeout callback. Any failure ends the check silently.
 */
class IdleTimeoutCheck(private val owner: IdleMonitor) {
    suspend fun run() {
        try {
            while (true) {
                // While not started, activity time keeps tracking the clock, so the timeout counts
                // only from start.
                if (owner.isStarted == 0) {
                    owner.lastActivityTime = owner.clock()
                }
                val nextTimeoutDelay = owner.lastActivityTime + owner.timeout - owner.clock()
                // Stops waiting only once started and the deadline has passed; otherwise sleeps
                // the remaining time.
                if (nextTimeoutDelay <= 0 && owner.isStarted != 0) {
                    break
                }
                delay(nextTimeoutDelay)
            }
        } catch (e: Throwable) {
            // Cancellation while waiting ends the check without firing the callback.
            return
        }
        try {
            M()
            owner.onTimeout()
        } catch (e: Throwable) {
        }
    }
}
