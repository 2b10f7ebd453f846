/*
 * Describes one inspiration look read from JSON: image file name, visibility flags, titles,
 * optional colours, dates, positions and the products placed on it. Every field except fileName,
 * title and subtitle has a default, so JSON may omit it. Two values are computed at construction:
 * imageUrl joins baseImageUrl and imagePath with a slash, and visibleOnAndroid combines the two
 * flags.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeInspiredItem(
    /** contains image filename */
    @Json(name = "fileName") val imagePath: String,
    @Json(name = "visible") val visible: Boolean = false,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "lookCarouselTitle") val lookCarouselTitle: String? = null,
    @Json(name = "lookCarouselTitleColour") val lookCarouselTitleColour: String? = null,
    @Json(name = "lookCarouselBackgroundColour") val backgroundColour: String? = null,
    @Json(name = "android") val shouldDisplayOnAndroid: Boolean = false,
    @Json(name = "heightRatio") val heightRatio: Double? = null,
    @Json(name = "position") var position: Int? = null,
    @Json(name = "startDate") val startDate: String? = null,
    @Json(name = "endDate") val endDate: String? = null,
    @Json(name = "products") val products: List<LookProduct> = emptyList(),
    @Json(name = "lookPosition") val lookPosition: Int? = null,
    val baseImageUrl: String? = null
) {
    /** uses base image url and image path to build full image url */
    val imageUrl = "$baseImageUrl/$imagePath"
    /**
     * True only when both visible and the android flag are set, so with their false defaults an
     * item missing either key stays hidden.
     */
    val visibleOnAndroid = visible && shouldDisplayOnAndroid

    /**
     * withBaseImageUrl goes through copy, which runs the body initializers again, so imageUrl is
     * rebuilt from the new base, e.g. base img and path a.jpg give img/a.jpg.
     */
    companion object {
        /**
         * Builds a fixed item with an empty image path and no products that is visible on Android.
         */
        fun sample() = BeInspiredItem(
            imagePath = "",
            title = "Title",
            subtitle = "Subtitle",
            products = listOf(),
            visible = true,
            shouldDisplayOnAndroid = true
        )

        /** Returns a copy of the item that uses the given base image url. */
        fun BeInspiredItem.withBaseImageUrl(baseImageUrl: String?) = copy(baseImageUrl = baseImageUrl)
    }
}
