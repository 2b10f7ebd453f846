/*
 * Holds a context and a remote config service, and shares the lazily created SessionModule
 * instance as settings.
 */
package com.raltevo.android.vhbuildertools.config6

import android.content.Context
import com.raltevo.android.vhbuildertools.marker.RemoteConfigService

class ConfigRepository(val context: Context, val remoteConfigService: RemoteConfigService) :
    ConfigProvider {
    val settings = SessionModule.getInstance()
}
