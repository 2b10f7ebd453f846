package com.raltevo.android.vhbuildertools.anontoken

import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.prefs.PreferencesStore
import com.raltevo.android.vhbuildertools.prefs.SharedPrefService
import uk.co.ralvavio.nbrownapp.core.network.anonymoustoken.AnonymousUserAccessToken
import uk.co.ralvavio.nbrownapp.core.network.objects.TokenEndpointConfig
import java.io.IOException

class AnonymousTokenRepository(
    val sharedPrefService: SharedPrefService,
    val anonymousUserTokenService: AnonymousTokenService,
    val tokenConfig: TokenEndpointConfig.TokenEndpointModel
) : AnonymousTokenSource {

    fun loadCachedToken(): AnonymousUserAccessToken? {
        val data: String? = (sharedPrefService as PreferencesStore).getString("anonymousAccessToken")
        // A missing preference gives null without parsing. A stored value that fails to parse as
        // JSON also yields null, so a corrupt cache reads the same as an empty one.
        val token = data?.run {
            try {
                val moshi = j0(j0.a())
                // Only IOException is caught; other exceptions from the adapter propagate to the
                // caller.
                moshi.a(AnonymousUserAccessToken::class.java).b(this)
            } catch (ex: IOException) {
                null
            }
        }
        return token
    }

    companion object {

    }
}
