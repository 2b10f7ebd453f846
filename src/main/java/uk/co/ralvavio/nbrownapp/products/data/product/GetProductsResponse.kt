/*
 * Wraps a required products list; Moshi generates its JSON adapter.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class GetProductsResponse(
    @Json(name = "products")
    val products: List<ProductDetails>
) {
    companion object
}
