/*
 * Holds the customer account id read from the customerReferenceAccountId JSON field.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RalvaVioClaim(
    @Json(name = "customerReferenceAccountId")
    val customerAccountId: String
)
