package com.raltevo.android.vhbuildertools.rules

/**
 * Log settings of the A/B testing SDK; NONE logs nothing.
 */
object Logging {
    enum class LogLevel {
        NONE,
    }
}
