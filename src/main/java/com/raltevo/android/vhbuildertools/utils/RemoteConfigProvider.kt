package com.raltevo.android.vhbuildertools.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager

/**
 * The app's Firebase Remote Config, the one RemoteConfigManager reads.
 */
object RemoteConfigProvider {
    val remoteConfig: FirebaseRemoteConfig
        get() = RemoteConfigManager.remoteConfig
}
