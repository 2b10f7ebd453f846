package com.raltevo.android.vhbuildertools.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService

/**
 * Records a caught exception as a non-fatal crash report.
 */
fun CrashReportingService.recordException(throwable: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(throwable)
}

fun CrashReportingService.log(throwable: Throwable) = recordException(throwable)
