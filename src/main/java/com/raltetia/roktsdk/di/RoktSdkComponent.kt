/*
 * Per-execution component contract: it adds a plugin id and a view model factory to SdkProvider.
 * Its Factory builds it from the application-level provider, partner info and the plugin and
 * execute ids.
 */
package com.raltetia.roktsdk.di

import androidx.lifecycle.Lifecycle
import com.raltevo.android.vhbuildertools.di.Tag
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.di.application.AppProvider

internal interface RoktSdkComponent : SdkProvider {
    val pluginId: String
    val viewModelFactory: Tag

    interface Factory {
        /**
         * Lifecycle defaults to null, so callers without one may omit it.
         */
        fun create(
            appProvider: AppProvider,
            partnerInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
            lifecycle: Lifecycle? = null,
        ): RoktSdkComponent
    }
}
