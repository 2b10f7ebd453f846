package com.raltevo.android.vhbuildertools.crashreporting

import com.raltevo.android.vhbuildertools.nm.d

internal class CrashReportingServiceImpl(
    private val firebaseCrashlytics: d
) : CrashReportingService {

    /**
     * Logs the pair to standard output as well as storing it as a crash report key, so values
     * appear in device logs too.
     */
    override fun setCustomKey(key: String, value: String) {
        println("setCustomKey: $key, $value")
        firebaseCrashlytics.c(key, value)
    }

}
