/*
 * Describes the top-level config: a shop-the-look section, a list of promo banners and an optional
 * PDP banner.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActConfig(
    @Json(name = "shopTheLook") val shopTheLook: ShopTheLook,
    @Json(name = "promoBanners") val promoBanners: List<PromoBanner>,
    @Json(name = "pdpBanner") val pdpBanner: PdpBanner? = null
) {
    @JsonClass(generateAdapter = true)
    class ShopTheLook(
        @Json(name = "looks") val beInspiredItems: List<BeInspiredItem>
    )
}
