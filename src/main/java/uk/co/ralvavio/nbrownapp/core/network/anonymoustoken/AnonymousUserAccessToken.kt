package uk.co.ralvavio.nbrownapp.core.network.anonymoustoken

import com.raltevo.android.vhbuildertools.bv.r
import com.raltevo.android.vhbuildertools.bv.x

/**
 * created is not in the token response; it defaults to 0 and is a var so it can be set after
 * decoding.
 */
@x(generateAdapter = true)
data class AnonymousUserAccessToken(
    @r(name = "refresh_token") val refreshToken: String?,
    @r(name = "token_type") val tokenType: String?,
    @r(name = "access_token") val accessToken: String?,
    @r(name = "expires_in") val expiresIn: Int?,
    @r(name = "created") var created: Long = 0
)
