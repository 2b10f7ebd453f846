/*
 * Receives deep link results and posts each non-empty link value to the application's shared state
 * flow, after making relative links absolute.
 */
package com.raltevo.android.vhbuildertools.resources3

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import uk.co.ralvavio.nbrownapp.MainApplication

class DeepLinkHandler(val mainApplication: MainApplication) : DeepLinkListener {
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        val deepLink = deepLinkResult.deepLink?.deepLinkValue
        if (!deepLink.isNullOrEmpty()) {
            val concat: String = mainApplication.brand.brandBaseUrl
            // Relative links are resolved against the brand's base URL
            val filterSlash = if (!deepLink.startsWith("https")) {
                // With base B, both "/sale" and "sale" become "B/sale", because the slash is added
                // only when it is missing.
                if (deepLink.startsWith("/")) concat + deepLink
                else "$concat/$deepLink"
            } else {
                deepLink
            }

            MainApplication.stateFlow.postValue(filterSlash)
        }
    }
}
