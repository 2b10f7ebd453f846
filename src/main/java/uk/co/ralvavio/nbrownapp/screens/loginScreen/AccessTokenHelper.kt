package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.content.Context
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.squareup.moshi.Moshi
import java.io.IOException
import okio.ByteString.Companion.decodeBase64

/**
 * Reads the signed-in session's access token.
 */
object AccessTokenHelper {

    /**
     * The scopes the access token was granted (its payload's space-separated "scope"); empty when
     * signed out or when the token can't be read.
     */
    fun getScopes(context: Context): List<String> {
        val token = SessionManager.getInstance().authState.accessToken ?: return emptyList()
        val payload = token.split('.').getOrNull(1)?.decodeBase64()?.string(Charsets.UTF_8) ?: return emptyList()
        return try {
            Moshi.Builder().build().adapter(AccessTokenPayload::class.java).fromJson(payload)?.scopes ?: emptyList()
        } catch (e: IOException) {
            emptyList()
        }
    }
}
