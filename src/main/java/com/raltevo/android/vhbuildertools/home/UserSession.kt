package com.raltevo.android.vhbuildertools.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.login.SessionManager

/**
 * The user's sign-in state as the home feed observes it, one per process like SessionManager:
 * each sign-in or sign-out result of SessionManager.sessionState arrives as Event(isLoggedIn),
 * so the feed reloads for the new user.
 */
class UserSession private constructor() {

    val userState: LiveData<Event<Boolean>> =
        SessionManager.getInstance().sessionState.map { Event(it?.isLoggedIn == true) }

    companion object {
        private val shared by lazy { UserSession() }

        fun getInstance(): UserSession = shared
    }
}
