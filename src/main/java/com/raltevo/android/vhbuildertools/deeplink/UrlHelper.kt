/*
 * Returns values that start with "http", including https, unchanged, and joins anything else to
 * the configured base URL with a slash.
 */
package com.raltevo.android.vhbuildertools.deeplink

import com.raltevo.android.vhbuildertools.analytics.ConfigRepository

class UrlHelper {

    companion object {
        fun prefixBaseUrl(url: String?): String? =
            if (url == null || !url.startsWith("http")) {
                // A null url is formatted as the text "null".
                String.format("%s/%s", ConfigRepository.getInstance().baseUrl(), url)
            } else {
                url
            }
    }
}
