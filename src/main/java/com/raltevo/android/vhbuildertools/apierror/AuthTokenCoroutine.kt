/*
 * Supplies a token to an AuthCallbackAdapter: a cached token from the repository's helper that
 * isTokenValid accepts goes straight to onSuccess, otherwise fetchToken is asked for a new one
 * with the adapter as its callback, so both paths end in the same authorized service call.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.config3.OAuth
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.oauth.TokenClient

class AuthTokenCoroutine(private val owner: ServiceProductRepository, private val oAuthConfig: OAuth, private val callback: ResultCallback)
{
    suspend fun invokeSuspend()
    {
        val tc = owner.helper
        val authCallback = AuthCallbackAdapter(owner, callback)
        val currentToken = tc.token
        val tokenValue = currentToken?.access_token
        val expiresAt = currentToken?.created
        val expiresIn = currentToken?.expires_in?.toLong()

        // Reuse the cached token while it is still valid, otherwise request a new one
        if (TokenClient.isTokenValid(tokenValue, expiresAt, expiresIn))
        {
            authCallback.onSuccess(tc.token?.access_token ?: "")
            return
        }
        tc.fetchToken(oAuthConfig, authCallback)
    }
}
