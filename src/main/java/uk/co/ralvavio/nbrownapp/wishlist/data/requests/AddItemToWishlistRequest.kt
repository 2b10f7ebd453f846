/*
 * Holds the JSON body for adding products to a wishlist; each @Json name sets the JSON key, and
 * only wishlistId and a product's optionCode may be null.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.utils.Sku5

@JsonClass(generateAdapter = true)
class AddItemToWishlistRequest(
    @Json(name = "wishlistId") val wishlistId: String?,
    @Json(name = "siteId") val siteId: String,
    @Json(name = "products") val products: List<Product>,
) {
    /**
     * quantity falls back to 1 when a constructor call or parsed JSON leaves it out.
     */
    @JsonClass(generateAdapter = true)
    class Product(
        @Json(name = "productNo") val sku5: Sku5,
        @Json(name = "productOptionNo") val optionCode: String?,
        @Json(name = "quantity") val quantity: Int = 1,
        @Json(name = "offerNumber") val offerNumber: Int,
    )
}
