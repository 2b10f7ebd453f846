package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.cartapi.TokenService
import com.raltevo.android.vhbuildertools.config3.AuthEndpointConfig
import com.squareup.moshi.Moshi
import uk.co.ralvavio.nbrownapp.core.network.anonymoustoken.AnonymousUserAccessToken

/**
 * Adds no behaviour beyond CartResponseHelper; service and options are only held for callers.
 */
class CartServiceImpl(
    val service: TokenService,
    val options: AuthEndpointConfig?
) : CartResponseHelper() {
    /**
     * Asks the token service for an anonymous user token with the configured grant. Blocking (it
     * runs inside an OkHttp interceptor); null when there are no options, the call fails or the
     * body does not parse. The token is stamped with its creation time in seconds, which the
     * callers' expiry check (TokenClient.isTokenValid) reads, so it is reused while it lives.
     */
    fun createAnonymousToken(): AnonymousUserAccessToken? {
        val config = options ?: return null
        return try {
            val response = service.requestToken(config.grantType, config.scope, config.clientId, config.clientSecret).execute()
            val body = response.body()?.string()
            if (response.isSuccessful && body != null) {
                Moshi.Builder().build().adapter(AnonymousUserAccessToken::class.java).fromJson(body)
                    ?.apply { created = System.currentTimeMillis() / 1000 }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object
}
