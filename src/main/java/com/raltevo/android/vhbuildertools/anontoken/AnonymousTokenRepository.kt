/*
 * Keeps an anonymous user access token as JSON in shared preferences, and hands the fetching of a
 * new token to FetchAnonymousTokenAction, which reads tokenConfig and calls AnonymousTokenService.
 * loadCachedToken, cacheToken and clear all use the one preference key. A token written by
 * cacheToken is therefore what loadCachedToken returns until clear stores null.
 */
package com.raltevo.android.vhbuildertools.anontoken

import com.raltevo.android.vhbuildertools.preferences.PreferencesStore
import com.raltevo.android.vhbuildertools.x20.SharedPrefService
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.core.network.anonymoustoken.AnonymousUserAccessToken
import uk.co.ralvavio.nbrownapp.core.network.objects.TokenEndpointConfig
import java.io.IOException

class AnonymousTokenRepository(
    val sharedPrefService: SharedPrefService,
    val anonymousUserTokenService: AnonymousTokenService,
    val tokenConfig: TokenEndpointConfig.TokenEndpointModel?
) : AnonymousTokenProvider {

    override val config: TokenEndpointConfig.TokenEndpointModel?
        get() = tokenConfig

    override fun loadCachedToken(): AnonymousUserAccessToken? {
        // The injected service must also be a PreferencesStore, because every preference call in
        // this class casts it.
        val data: String? = (sharedPrefService as PreferencesStore).getString("anonymousAccessToken")
        // A missing key gives null without any parsing, and JSON that Moshi rejects with an
        // IOException also yields null rather than an error.
        val token = data?.run {
            try {
                val moshi = Moshi.Builder().build()
                moshi.adapter(AnonymousUserAccessToken::class.java).fromJson(this)
            } catch (ex: IOException) {
                null
            }
        }
        return token
    }

    /** Stored as JSON under the same key loadCachedToken reads. */
    override fun cacheToken(token: AnonymousUserAccessToken) {
        val json = Moshi.Builder().build().adapter(AnonymousUserAccessToken::class.java).toJson(token)
        (sharedPrefService as PreferencesStore).putString("anonymousAccessToken", json)
    }

    override fun clear() {
        (sharedPrefService as PreferencesStore).putString("anonymousAccessToken", null)
    }

    /** The client-credentials POST to the token endpoint; the caller reads and caches the body. */
    override suspend fun createAnonymousToken(): Response<ResponseBody> = FetchAnonymousTokenAction(this)()

    companion object {

    }
}
