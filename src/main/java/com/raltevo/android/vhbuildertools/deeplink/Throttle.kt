/*
 * Rate-limits actions with one timestamp shared process-wide: isIntervalElapsed returns true and
 * records the time only when interval ms have passed since the last true result.
 */
package com.raltevo.android.vhbuildertools.deeplink

class Throttle {
    companion object ThrottleCompanion {
        private var lastActionTime: Long = 0L

        fun isIntervalElapsed(interval: Long = 2000L): Boolean {
            val currentTime = System.currentTimeMillis()
            return if (currentTime - lastActionTime >= interval) {
                lastActionTime = currentTime
                true
            } else {
                false
            }
        }
    }
}
