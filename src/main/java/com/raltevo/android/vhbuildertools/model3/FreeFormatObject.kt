package com.raltevo.android.vhbuildertools.model3

import com.raltevo.android.vhbuildertools.appconfig.CarouselImage
import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable

data class FreeFormatObject(
    @c("components")
    val components: List<Component>,
    @c("id")
    val id: Int?,
    @c("title")
    val title: String?,
    @c("stickyComponent")
    val stickyComponent: Component?
) : Serializable {

    /**
     * Every field but altText has no default, so each must be passed when built in code. Being
     * Serializable, nested video must be Serializable too, or writing fails.
     */
    data class Component(
        @c("fileName")
        val fileName: String?,
        @c("altText")
        val altText: String? = null,
        @c("type")
        val type: String?,
        @c("heightRatio")
        val heightRatio: String?,
        @c("isHeroImage")
        val isHeroImage: Boolean?,
        @c("text")
        val text: String?,
        @c("font")
        val font: String?,
        @c("alignment")
        val alignment: String?,
        @c("isBold")
        val isBold: Boolean?,
        @c("deeplink")
        val deeplink: String?,
        @c("secondaryDeeplink")
        val secondaryDeeplink: String?,
        @c("title")
        val title: String?,
        @c("subtitle")
        val subtitle: String?,
        @c("campaignName")
        val campaignName: String?,
        @c("relativeUrl")
        val relativeUrl: String?,
        @c("skus")
        val skus: List<String>?,
        @c("video")
        val video: CarouselImage?
    ) : Serializable
}
