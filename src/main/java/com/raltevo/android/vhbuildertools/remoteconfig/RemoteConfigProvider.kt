package com.raltevo.android.vhbuildertools.remoteconfig

import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager

/**
 * The remote config reader that the config helpers (ConfigReader, ExpressionHelpers) take as their
 * receiver: RemoteConfigManager's companion.
 */
object RemoteConfigProvider {
    val config: RemoteConfigManager.Companion
        get() = RemoteConfigManager.Companion
}
