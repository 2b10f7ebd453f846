/*
 * Holds a token response read from JSON via a Moshi-generated adapter, with snake_case keys mapped
 * to nullable fields and created defaulting to zero.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnonymousUserAccessToken(
    @Json(name = "refresh_token")
    val refreshToken: String?,
    @Json(name = "token_type")
    val tokenType: String?,
    @Json(name = "access_token")
    val accessToken: String?,
    @Json(name = "expires_in")
    val expiresIn: Int?,
    @Json(name = "created")
    var created: Long = 0,
)
