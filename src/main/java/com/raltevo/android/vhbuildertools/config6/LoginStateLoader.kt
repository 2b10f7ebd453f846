package com.raltevo.android.vhbuildertools.config6

import android.content.Context
import com.raltevo.android.vhbuildertools.compat.LoginCompat
import com.raltevo.android.vhbuildertools.coroutines.util.c0

/**
 * The LoginStateLoader class loads the user's session key.
 *
 * @property context The application context; it must implement [LoginCompat].
 */
class LoginStateLoader(private val context: Context) {

    /**
     * Retrieves the session key through [LoginCompat] and returns it.
     */
    suspend fun c0.load(): String? {
        // The cast throws ClassCastException if the context does not implement LoginCompat. A null
        // result is passed through unchanged.
        return (context as LoginCompat).awaitConsent()
    }
}
