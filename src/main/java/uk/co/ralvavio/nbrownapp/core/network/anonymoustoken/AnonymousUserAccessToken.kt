/*
 * Holds the anonymous-user token JSON, mapping its snake_case keys to properties; only created has
 * a default, 0, used when that key is absent.
 */
package uk.co.ralvavio.nbrownapp.core.network.anonymoustoken

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnonymousUserAccessToken(
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "token_type") val tokenType: String?,
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "expires_in") val expiresIn: Int?,
    @Json(name = "created") var created: Long = 0
)
