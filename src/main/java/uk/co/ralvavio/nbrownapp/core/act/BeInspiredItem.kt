package uk.co.ralvavio.nbrownapp.core.act

import com.raltevo.android.vhbuildertools.bv.r
import com.raltevo.android.vhbuildertools.bv.x

/**
 * Fields without a default ("fileName", "title", "subtitle") must be in the JSON, or reading
 * fails; baseImageUrl has no JSON name override and is normally attached afterwards.
 */
@x(generateAdapter = true)
data class BeInspiredItem(
    /** contains image filename */
    @r(name = "fileName") val imagePath: String,
    @r(name = "visible") val visible: Boolean = false,
    @r(name = "title") val title: String,
    @r(name = "subtitle") val subtitle: String,
    @r(name = "lookCarouselTitle") val lookCarouselTitle: String? = null,
    @r(name = "lookCarouselTitleColour") val lookCarouselTitleColour: String? = null,
    @r(name = "lookCarouselBackgroundColour") val backgroundColour: String? = null,
    @r(name = "android") val shouldDisplayOnAndroid: Boolean = false,
    @r(name = "heightRatio") val heightRatio: Double? = null,
    @r(name = "position") var position: Int? = null,
    @r(name = "startDate") val startDate: String? = null,
    @r(name = "endDate") val endDate: String? = null,
    @r(name = "products") val products: List<LookProduct> = emptyList(),
    @r(name = "lookPosition") val lookPosition: Int? = null,
    val baseImageUrl: String? = null
) {
    /** uses base image url and image path to build full image url */
    val imageUrl = "$baseImageUrl/$imagePath"
    /**
     * Both flags default to false, so an item missing either "visible" or "android" is hidden on
     * Android.
     */
    val visibleOnAndroid = visible && shouldDisplayOnAndroid

    companion object {
        /**
         * Empty image path, so imageUrl ends in a bare "/" after the base.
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
