/*
 * Holds the error and error_description fields of an error response; both may be null.
 */
package uk.co.ralvavio.nbrownapp.core.network.anonymoustoken

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnonymousUserErrorResponse(
    @Json(name = "error") val error : String?,
    @Json(name = "error_description") val description : String?,
)
