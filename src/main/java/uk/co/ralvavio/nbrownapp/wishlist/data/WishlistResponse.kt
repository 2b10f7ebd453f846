/*
 * Describes the wishlist service's JSON reply for Moshi: a required code and message, an optional
 * wishlist id, and an optional list of entries, each with a Sku5 product number, an optional
 * option code and an offer number.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.utils.Sku5

@JsonClass(generateAdapter = true)
class WishlistResponse (

    @Json(name = "code")
    val code : String,
    @Json(name = "message")
    val message : String,
    @Json(name = "wishlistId")
    val wishlistId : String ?,
    @Json(name = "wishlistEntries")
    val items: List<Item>?,
) {
    @JsonClass(generateAdapter = true)
    class Item(
        @Json(name = "productNo")
        val sku5: Sku5,
        @Json(name = "productOptionNo")
        val optionCode: String?,
        @Json(name = "offerNumber")
        val offerNumber: Int
    )
}
