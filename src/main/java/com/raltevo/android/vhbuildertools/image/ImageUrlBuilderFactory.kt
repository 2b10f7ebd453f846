/*
 * Builds an ImageUrlBuilder from the shared config repository and the system display width. A
 * missing configuration model leaves imageBase empty.
 */
package com.raltevo.android.vhbuildertools.image

import android.content.res.Resources
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository

object ImageUrlBuilderFactory {
    fun create(): ImageUrlBuilder {
        val config = ConfigRepository.getInstance()
        // This is the whole-device width from system resources, not a width for any single window.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        return ImageUrlBuilder(screenWidth).apply {
            imageBase = config.configurationModel?.imageServerBase ?: ""
            newBaseUrl = ConfigRepository.getInstance().baseUrl
        }
    }
}
