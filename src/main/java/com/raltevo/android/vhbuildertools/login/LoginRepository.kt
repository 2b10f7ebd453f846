package com.raltevo.android.vhbuildertools.login

import android.content.Context
import net.openid.appauth.AuthState

/**
 * What the token interceptor needs from sign-in: whether offline tokens are on, the current
 * auth state, and a way to report that the session expired.
 */
interface LoginRepository {
    suspend fun getOfflineTokenEnabled(): Boolean
    fun getAuthState(): AuthState
    fun isSessionExpired(expired: Boolean, context: Context)
}
