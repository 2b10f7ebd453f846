package com.raltevo.android.vhbuildertools.login

import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.web.ServiceDataLayerObject
import net.openid.appauth.AuthState

/**
 * The signed-in session, one per process (DI id 76). It holds the sign-in state; a fresh
 * AuthState means signed out.
 */
class SessionManager private constructor() {

    var authState: AuthState = AuthState()

    // The signed-in customer's data layer values; null while signed out.
    val tokenState = MutableLiveData<ServiceDataLayerObject?>(null)

    companion object {
        private val shared by lazy { SessionManager() }

        @JvmStatic
        val instance: SessionManager
            get() = shared

        @JvmName("obtainInstance")
        fun getInstance(): SessionManager = shared
    }
}
