package com.raltevo.android.vhbuildertools.requestcontext

import android.content.Context
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import net.openid.appauth.AuthState

/**
 * Reads the offline-token flag from remote config and the auth state from the session; an
 * expired session is signed out.
 */
class RequestContextProviderImpl(
    val context: Context,
    val remoteConfigService: RemoteConfigService
) : RequestContextProvider {

    override suspend fun getOfflineTokenEnabled(): Boolean =
        remoteConfigService.getBoolean("feature_keycloak_offline_token")

    override fun getAuthState(): AuthState = SessionManager.instance.authState

    override fun isSessionExpired(expired: Boolean, context: Context) {
        if (expired) {
            SessionManager.instance.authState = AuthState()
        }
    }
}
