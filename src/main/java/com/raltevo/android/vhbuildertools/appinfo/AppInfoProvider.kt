package com.raltevo.android.vhbuildertools.appinfo

import android.content.Context
import com.raltevo.android.vhbuildertools.build.BuildConfig
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService

/**
 * The installed app's build facts with the context and remote config they are checked against
 * (DI id 75).
 */
class AppInfoProvider(
    val buildConfig: BuildConfig,
    val context: Context,
    val remoteConfigService: RemoteConfigService
)
