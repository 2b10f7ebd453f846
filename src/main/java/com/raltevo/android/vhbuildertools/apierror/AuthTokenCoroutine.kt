package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.config3.OAuthConfig
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.oauth.TokenClient

class AuthTokenCoroutine(private val owner: ServiceProductRepository, private val oAuthConfig: OAuthConfig, private val callback: ResultCallback<Any>)
{
    suspend fun invokeSuspend()
    {
        // Token fields are read once up front so the validity check sees one consistent snapshot.
        val tc = owner.helper
        val authCallback = AuthCallbackAdapter(owner, callback)
        val currentToken = tc.token
        val tokenValue = currentToken?.tokenValue
        val expiresAt = currentToken?.expiresAt
        val expiresIn = currentToken?.expiresIn?.toLong()

        // Reuse the cached token while it is still valid, otherwise request a new one
        if (TokenClient.isTokenValid(tokenValue, expiresAt, expiresIn))
        {
            // Falls back to an empty string when the token has become null since the check.
            authCallback.onSuccess(tc.token?.tokenValue ?: "")
            return
        }
        // The fetched token goes through the same adapter as a cached one, so both paths start the
        // same service call.
        tc.fetchToken(oAuthConfig, authCallback)
    }
}
