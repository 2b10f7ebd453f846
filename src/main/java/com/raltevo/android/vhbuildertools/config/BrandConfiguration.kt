package com.raltevo.android.vhbuildertools.config

import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager

/**
 * The brand's loyalty links, read from remote config under the names the loyalty screen reads them
 * by. Each is read when asked for, so a later fetch is seen; a key the config lacks reads "".
 */
class BrandConfiguration {
    val joinUrl: String get() = RemoteConfigManager.getString("joinUrl")
    val termsAndConditionsUrl: String get() = RemoteConfigManager.getString("termsAndConditionsUrl")
    val webUrl: String get() = RemoteConfigManager.getString("webUrl")
}
