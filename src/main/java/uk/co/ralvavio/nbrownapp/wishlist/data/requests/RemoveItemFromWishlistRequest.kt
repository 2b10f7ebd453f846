/*
 * Request body for removing a wishlist item; sku5 is written under the JSON key "productNo", and
 * quantity defaults to 0 when not given.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.utils.Sku5

@JsonClass(generateAdapter = true)
class RemoveItemFromWishlistRequest(
    @Json(name = "siteId")
    val siteId: String,
    @Json(name = "productNo")
    val sku5: Sku5,
    @Json(name = "productOptionNo")
    val productOptionNo: String?,
    @Json(name = "quantity")
    val quantity: Int = 0,
    @Json(name = "offerNumber")
    val offerNumber: Int,
)
