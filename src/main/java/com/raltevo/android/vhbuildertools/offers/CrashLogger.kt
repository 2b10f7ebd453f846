package com.raltevo.android.vhbuildertools.offers

import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.logging.recordException

/**
 * Records a caught exception with the given crash-reporting service. The names are the forms the
 * callers use; each records the exception once as a non-fatal report.
 */
object CrashLogger {

    @JvmStatic
    fun logException(service: CrashReportingService, throwable: Throwable) = service.recordException(throwable)

    @JvmStatic
    fun recordException(service: CrashReportingService, throwable: Throwable) = service.recordException(throwable)

    @JvmStatic
    fun reportException(service: CrashReportingService, throwable: Throwable) = service.recordException(throwable)

    @JvmStatic
    fun logNonFatal(service: CrashReportingService, throwable: Throwable) = service.recordException(throwable)

    @JvmStatic
    fun log(service: CrashReportingService, throwable: Throwable) = service.recordException(throwable)

    @JvmStatic
    fun v(service: CrashReportingService, throwable: Throwable) = service.recordException(throwable)
}
