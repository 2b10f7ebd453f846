/*
 * Holds a banner's headline, subtext and icon; every property is required and maps to a JSON key
 * of the same name.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.raltevo.android.vhbuildertools.banner.BannerIcon
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PdpBanner(
    @Json(name = "headline") val headline: String,
    @Json(name = "subtext") val subtext: String,
    @Json(name = "icon") val icon: BannerIcon,
) {
    companion object
}
