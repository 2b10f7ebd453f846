/*
 * Places one product on a look: its variant code, optional x and y values, and an optional tile
 * model; only productCode is required when read from JSON.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.utils.Sku7

@JsonClass(generateAdapter = true)
data class LookProduct(
    @Json(name = "productCode") val productVariantCode: Sku7,
    @Json(name = "x") val x: Double? = null,
    @Json(name = "y") val y: Double? = null,
    @Json(name = "productTileModel") val productTileModel: Product? = null
) {
    companion object
}
