/*
 * Pairs a domain cart line, typed with Sku5, with a nested Moshi form that holds the SKU as a
 * plain string and writes name under productName.
 */
package uk.co.ralvavio.nbrownapp.core.rokt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.utils.Sku5

class RoktCartItem(
    val sku: Sku5,
    val name: String,
    val quantity: Int,
    val price: Float
) {
    @JsonClass(generateAdapter = true)
    class JsonRoktCartItem(
        @Json(name = "sku") val sku: String,
        @Json(name = "productName") val name: String,
        @Json(name = "quantity") val quantity: Int,
        @Json(name = "price") val price: Float
    )
}
