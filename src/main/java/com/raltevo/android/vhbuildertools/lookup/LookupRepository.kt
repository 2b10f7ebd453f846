package com.raltevo.android.vhbuildertools.lookup

import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService

/**
 * Address lookups for the brand (DI id 80).
 */
class LookupRepository(
    val brand: Brand,
    val crashReportingService: CrashReportingService,
    val lookupApi: LookupApi
)
