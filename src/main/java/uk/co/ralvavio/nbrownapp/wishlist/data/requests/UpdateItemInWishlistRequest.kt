/*
 * Holds the JSON body for changing a wishlist item's option. It sends productNo, offerNumber and
 * the current productOptionNo, which alone may be null, plus a non-null modifiedProductOptionNo.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.utils.Sku5

@JsonClass(generateAdapter = true)
class UpdateItemInWishlistRequest(
    @Json(name = "siteId") val siteId: String,
    @Json(name = "productNo") val sku5: Sku5,
    @Json(name = "offerNumber") val offerNumber: Int,
    @Json(name = "productOptionNo") val optionCode: String?,
    @Json(name = "modifiedProductOptionNo") val newOptionCode: String,
)
