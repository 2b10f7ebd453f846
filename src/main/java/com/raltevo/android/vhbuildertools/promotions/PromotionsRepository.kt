package com.raltevo.android.vhbuildertools.promotions

import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.promotionsapi.PromotionsApi
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService

/**
 * Promotions (DI id 96).
 */
class PromotionsRepository(
    val crashReportingService: CrashReportingService,
    val promotionsApi: PromotionsApi,
    val remoteConfigService: RemoteConfigService
)
