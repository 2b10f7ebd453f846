/*
 * Picks the Loqate API key from string resources, using the debug key whenever BuildConfig reports
 * a debug build.
 */
package com.raltevo.android.vhbuildertools.address4

import com.raltevo.android.vhbuildertools.config.BuildConfig
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.MainApplication

abstract class LoqateApiKeyProvider {
    companion object {
        /**
         * Visible to Java as a static method, and it reads the resource again on every call.
         */
        @JvmStatic
        fun getLoqateApiKey(): String =
            if (BuildConfig.isDebug) {
                MainApplication.getApplication().getString(StringResources.loqate_api_key_debug)
            } else {
                MainApplication.getApplication().getString(StringResources.loqate_api_key)
            }
    }
}
