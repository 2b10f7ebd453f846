/*
 * Forwards custom crash-report keys to Firebase Crashlytics, first printing each key and value to
 * standard output.
 */
package com.raltevo.android.vhbuildertools.crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class CrashReportingServiceImpl(
    private val firebaseCrashlytics: FirebaseCrashlytics
) : CrashReportingService {

    override fun setCustomKey(key: String, value: String) {
        println("setCustomKey: $key, $value")
        firebaseCrashlytics.setCustomKey(key, value)
    }

}
