/*
 * Models a free-form page that Gson builds from JSON: a list of components, an optional id and
 * title, and one optional sticky component kept apart from that list. Every class here implements
 * Serializable, so a whole page can be passed on as one object.
 */
package com.raltevo.android.vhbuildertools.model3

import com.raltevo.android.vhbuildertools.appconfig.CarouselImage
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The SerializedName keys fix the JSON mapping, so renaming a Kotlin property leaves parsing
 * unchanged. The sticky component has the same Component type as the list entries.
 */
data class FreeFormatObject(
    @SerializedName("components")
    val components: List<Component>,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("stickyComponent")
    val stickyComponent: Component?
) : Serializable {

    /**
     * Every property is nullable, so one shape holds whichever fields an entry of a given type
     * uses. Type stays a free string and heightRatio stays text. Video must itself be Serializable
     * for Java serialization of a page to succeed.
     */
    data class Component(
        @SerializedName("fileName")
        val fileName: String?,
        @SerializedName("altText")
        val altText: String? = null,
        @SerializedName("type")
        val type: String?,
        @SerializedName("heightRatio")
        val heightRatio: String?,
        @SerializedName("isHeroImage")
        val isHeroImage: Boolean?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("font")
        val font: String?,
        @SerializedName("alignment")
        val alignment: String?,
        @SerializedName("isBold")
        val isBold: Boolean?,
        @SerializedName("deeplink")
        val deeplink: String?,
        @SerializedName("secondaryDeeplink")
        val secondaryDeeplink: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("campaignName")
        val campaignName: String?,
        @SerializedName("relativeUrl")
        val relativeUrl: String?,
        @SerializedName("skus")
        val skus: List<String>?,
        @SerializedName("video")
        val video: CarouselImage?
    ) : Serializable
}
