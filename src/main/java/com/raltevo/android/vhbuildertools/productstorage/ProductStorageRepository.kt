package com.raltevo.android.vhbuildertools.productstorage

import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService

/**
 * Stored products (DI id 85).
 */
class ProductStorageRepository(
    val crashReportingService: CrashReportingService,
    val productStorageApi: ProductStorageApi
)
