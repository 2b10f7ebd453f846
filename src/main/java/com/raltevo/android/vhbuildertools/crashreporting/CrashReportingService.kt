package com.raltevo.android.vhbuildertools.crashreporting

/**
 * The app's crash-reporting layer. Keys set here are attached to later reports; caught exceptions
 * are recorded through recordException and log (logging package) or CrashLogger.
 */
interface CrashReportingService {
    fun setCustomKey(key: String, value: String)
}
