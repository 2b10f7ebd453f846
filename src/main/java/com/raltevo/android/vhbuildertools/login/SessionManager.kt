package com.raltevo.android.vhbuildertools.login

import net.openid.appauth.AuthState

/**
 * The signed-in session, one per process (DI id 76). It holds the sign-in state; a fresh
 * AuthState means signed out.
 */
class SessionManager private constructor() {

    var authState: AuthState = AuthState()

    companion object {
        private val shared by lazy { SessionManager() }

        @JvmStatic
        val instance: SessionManager
            get() = shared

        @JvmName("obtainInstance")
        fun getInstance(): SessionManager = shared
    }
}
