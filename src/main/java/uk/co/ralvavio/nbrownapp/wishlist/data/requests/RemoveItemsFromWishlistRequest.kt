/*
 * Holds the JSON body for removing products from a wishlist; actionType defaults to "SPECIFIC"
 * when a caller or parsed JSON omits it.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.utils.Sku5

@JsonClass(generateAdapter = true)
class RemoveItemsFromWishlistRequest(
    @Json(name = "siteId") val siteId: String,
    @Json(name = "actionType") val actionType: String = "SPECIFIC",
    @Json(name = "products") val products: List<Product>,
) {
    /**
     * Names one product to remove; unlike the add request, it carries no quantity.
     */
    @JsonClass(generateAdapter = true)
    class Product(
        @Json(name = "productNo") val sku5: Sku5,
        @Json(name = "productOptionNo") val optionCode: String?,
        @Json(name = "offerNumber") val offerNumber: Int,
    )
}
