package com.raltevo.android.vhbuildertools.content

import com.raltevo.android.vhbuildertools.account.AuthRepository
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService

/**
 * Content from the content service and its backend (DI id 87); MainActivity holds one.
 */
class ContentRepository(
    val crashReportingService: CrashReportingService,
    val contentApi: ContentApi,
    val contentBackendApi: ContentBackendApi,
    val authRepository: AuthRepository,
    val remoteConfigService: RemoteConfigService
)
