/*
 * Holds a product id and quantity, mapped to JSON fields through Moshi annotations.
 */
package uk.co.ralvavio.nbrownapp.core.facebook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FacebookProduct(
    @Json(name = "id")
    val id: String,
    @Json(name = "quantity")
    val quantity: Int,
)
