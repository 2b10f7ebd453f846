/*
 * Carries an error code and its description, both nullable, mapped from the JSON keys error and
 * error_description.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnonymousUserErrorResponse(
    @Json(name = "error")
    val error: String?,
    @Json(name = "error_description")
    val description: String?,
)
