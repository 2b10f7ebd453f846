/*
 * Resets the session only when the first value of the result pair is true.
 */
package com.raltevo.android.vhbuildertools.login

import android.content.Context

class LoginResultHandler(private val sessionManager: SessionManager) {
    suspend operator fun invoke(result: Pair<Boolean, Context>) {
        if (result.first) sessionManager.resetSession(result.second)
    }
}
