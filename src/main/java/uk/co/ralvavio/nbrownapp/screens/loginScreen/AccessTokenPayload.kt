/*
 * JSON payload of an access token; the space-separated scope string is split into the scopes list.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AccessTokenPayload(
    @Json(name = "scope") val scope: String,
    @Json(name = "ralvavioClaim") val claim: RalvaVioClaim,
) {
    val scopes: List<String> = scope.split(" ")
}
