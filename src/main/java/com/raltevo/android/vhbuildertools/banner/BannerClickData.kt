package com.raltevo.android.vhbuildertools.banner

/**
 * What a home banner click reports: the campaign, the clicked element and its position.
 */
data class BannerClickData(
    val campaignId: String,
    val campaignTitle: String,
    val elementTitle: String,
    val bannerPosition: Int,
    val ctaTitle: String?,
    val itemCount: Int
)
