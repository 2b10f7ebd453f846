package com.raltevo.android.vhbuildertools.login

import androidx.lifecycle.MutableLiveData

/**
 * Tells the app that a sign-in has just completed (the login screen's session helper calls it
 * before its analytics), one per process like SessionManager.
 */
class LoginNotifier private constructor() {

    // One event per completed sign-in; screens observe it to refresh what depends on the user.
    val loginEvent = MutableLiveData<Unit>()

    fun notifyLogin() {
        loginEvent.postValue(Unit)
    }

    companion object {
        @JvmStatic
        val instance: LoginNotifier = LoginNotifier()
    }
}
