package com.raltevo.android.vhbuildertools.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.web.ServiceDataLayerObject
import com.raltevo.android.vhbuildertools.deeplink.CredentialStore
import com.raltevo.android.vhbuildertools.session.TaskDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import net.openid.appauth.TokenResponse
import uk.co.ralvavio.nbrownapp.screens.loginScreen.refreshAuthToken
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity

/**
 * The signed-in session, one per process (DI id 76). It holds the sign-in state; a fresh
 * AuthState means signed out.
 */
class SessionManager private constructor() {

    var authState: AuthState = AuthState()

    // The signed-in customer's data layer values; null while signed out.
    val tokenState = MutableLiveData<ServiceDataLayerObject?>(null)

    // The latest sign-in or sign-out result; screens observe it to refresh what depends on it.
    val sessionState = MutableLiveData<LoginResultObject?>()

    fun isLoggedIn(): Boolean = authState.isAuthorized

    /** The same as isLoggedIn (the legacy product page asks under this name). */
    fun isUserLoggedIn(): Boolean = isLoggedIn()

    /**
     * A signed-in session whose token has run out and can't be refreshed is ended; handleError
     * then gets the unauthorised code so the screen can ask for sign-in again.
     */
    fun validateCurrentSession(handleError: (Int) -> Unit = {}) {
        if (authState.isAuthorized && authState.needsTokenRefresh && authState.refreshToken == null) {
            authState = AuthState()
            handleError(ErrorCode.UNAUTHORIZED_ERROR.code)
        }
    }

    // Read under this name by the cart.
    val serviceDataLayer get() = tokenState

    /**
     * The account screen's sign-out: LoginActivity in LOGOUT mode ends the session at the sign-in
     * service (with the id token as hint), then clears it here through logout.
     */
    fun signOut(context: Context) {
        val intent = LoginActivity.createIntent(context, null, LoginActivity.LoginMode.LOGOUT, authState.idToken)
        if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Signs out: a fresh AuthState (also the stored one), no customer data, no scheduled token refresh. */
    fun logout(context: Context) {
        authState = AuthState()
        TaskDispatcher.getInstance(context).updateState(AuthState())
        CredentialStore.saveCredentials(context, null, null, null, null)
        tokenState.postValue(null)
        sessionState.postValue(LoginResultObject(isLoggedIn = false))
        uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginSessionHelper.loginStateSink?.authState?.value = com.raltevo.android.vhbuildertools.account.AnonymousAccount
        cancelRefreshWork(context)
    }

    /**
     * Whether the signed-in session can be used for a call; one whose token ran out and can't be
     * refreshed is ended first. Anonymous callers get false and go on without a user token.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun checkCredentials(context: android.content.Context, allowAnonymousUser: Boolean): Boolean {
        // An expired access token is renewed first (RefreshTokenCoroutine); a refused refresh signs out.
        if (authState.isAuthorized && authState.needsTokenRefresh && authState.refreshToken != null) {
            val response = coroutineScope { refreshAuthToken() } as? TokenResponse
            if (response != null) {
                val state = TaskDispatcher.getInstance(context).currentState()
                state.update(response, null)
                authState = TaskDispatcher.getInstance(context).updateState(state)
            } else {
                logout(context)
            }
        }
        validateCurrentSession()
        return isLoggedIn()
    }

    /**
     * Tells the callback whether a usable signed-in session exists; one whose token ran out and
     * can't be refreshed is ended first. Callers ask for sign-in themselves on false.
     */
    @Suppress("UNUSED_PARAMETER")
    fun ensureLoggedIn(context: android.content.Context?, callback: (Boolean) -> Any?) {
        validateCurrentSession()
        callback(isLoggedIn())
    }

    /**
     * Renews the signed-in session without the login screen (bag panel, consent prompt, web pages
     * that need login, the token refresh worker); the callback, if any, then learns whether a
     * usable session exists, as in ensureLoggedIn. With flag set, a session holding a refresh token
     * gets a new token first (the refresh grant, as checkCredentials does for an expired one; a
     * refused refresh signs out), and the callback runs on the main thread once that is done.
     */
    fun softLogin(context: Context, flag: Boolean, callback: ((Boolean) -> Any?)?) {
        if (flag && authState.isAuthorized && authState.refreshToken != null) {
            authState.needsTokenRefresh = true
            MainScope().launch {
                checkCredentials(context.applicationContext, false)
                callback?.invoke(isLoggedIn())
            }
            return
        }
        validateCurrentSession()
        callback?.invoke(isLoggedIn())
    }

    companion object {
        private val shared by lazy { SessionManager() }

        @JvmStatic
        val instance: SessionManager
            get() = shared

        @JvmName("obtainInstance")
        fun getInstance(): SessionManager = shared

        /**
         * Cancels the scheduled token refresh; WorkManager tags every request for a worker with
         * the worker's class name.
         */
        @JvmStatic
        fun cancelRefreshWork(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag("uk.co.ralvavio.nbrownapp.helpers.RefreshTokenWorker")
        }
    }
}
