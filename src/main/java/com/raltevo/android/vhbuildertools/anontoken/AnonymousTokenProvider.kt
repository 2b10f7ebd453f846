package com.raltevo.android.vhbuildertools.anontoken

import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.core.network.anonymoustoken.AnonymousUserAccessToken
import uk.co.ralvavio.nbrownapp.core.network.objects.TokenEndpointConfig

/**
 * The anonymous token store and its token endpoint, as AnonymousTokenInterceptor uses them.
 */
interface AnonymousTokenProvider {

    /** The token endpoint, or null when remote config has none. */
    val config: TokenEndpointConfig.TokenEndpointModel?

    fun loadCachedToken(): AnonymousUserAccessToken?

    fun cacheToken(token: AnonymousUserAccessToken)

    fun clear()

    suspend fun createAnonymousToken(): Response<ResponseBody>
}
