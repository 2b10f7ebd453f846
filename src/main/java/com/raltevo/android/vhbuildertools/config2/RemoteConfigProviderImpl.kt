/*
 * Implements RemoteConfigProvider from a build config, an Android Context and a remote config
 * service passed in at construction.
 */
package com.raltevo.android.vhbuildertools.config2

import android.content.Context
import com.raltevo.android.vhbuildertools.build.BuildConfig
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService

class RemoteConfigProviderImpl(
    private val buildConfig: BuildConfig,
    private val context: Context,
    private val remoteConfigService: RemoteConfigService
) : RemoteConfigProvider
