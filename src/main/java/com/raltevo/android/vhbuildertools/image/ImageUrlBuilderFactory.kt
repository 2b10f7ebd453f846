package com.raltevo.android.vhbuildertools.image

import android.content.res.Resources
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.config.ConfigKeys

object ImageUrlBuilderFactory {
    fun create(): ImageUrlBuilder {
        val config = ConfigRepository.getInstance()
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        return ImageUrlBuilder(screenWidth).apply {
            imageBase = config.getConfigurationModel()?.getImageServerBase() ?: ""
            newBaseUrl = ConfigRepository.getInstance().getUrl(ConfigKeys.BASE_URL)
        }
    }
}
