/*
 * Holds the required "products" list of ProductDetails, decoded from JSON by a Moshi-generated
 * adapter.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class GetProductsResponse(
    @Json(
        name = "products"
    )
    val products: List<ProductDetails>
) {
    companion object {}
}
