/*
 * Describes one recommended product as read from JSON, renaming keys such as pid to sku5, title to
 * name, reviews to averageRating and hOfferCode to offerCodes. The three price texts carry the
 * @HtmlEncoded qualifier, and sku5, name, price, imageUrl and offerCodes are non-null types,
 * unlike the rest.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.recommendations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.core.network.adapters.HtmlEncoded
import uk.co.ralvavio.nbrownapp.utils.Sku5

@JsonClass(generateAdapter = true)
class RecommendationProduct(
    @Json(name = "pid")
    val sku5: Sku5,
    @Json(name = "title")
    val name: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "reviews")
    val averageRating: List<Float>?,
    @Json(name = "reviewsCount")
    val numReviews: Int?,
    @Json(name = "priceText")
    @HtmlEncoded
    val price: String,
    @Json(name = "wasPriceText")
    @HtmlEncoded
    val wasPrice: String?,
    @Json(name = "savePriceText")
    @HtmlEncoded
    val savePrice: String?,
    @Json(name = "thumbImage")
    val imageUrl: String,
    @Json(name = "multipleColours")
    val multipleColours: Boolean?,
    @Json(name = "onSale")
    val onSale: Boolean?,
    @Json(name = "hOfferCode")
    val offerCodes: List<String>
)
