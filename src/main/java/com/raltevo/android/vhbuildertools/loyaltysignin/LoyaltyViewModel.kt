package com.raltevo.android.vhbuildertools.loyaltysignin

import com.raltevo.android.vhbuildertools.lifecycle.ObservableValue
import com.raltevo.android.vhbuildertools.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.login.SessionManager

/**
 * The loginUserHelper argument is accepted but never stored or read.
 */
internal class LoyaltyViewModel(loginUserHelper: SessionManager = SessionManager.getInstance()) : ViewModel()  {


    private val loginState = ObservableValue<Boolean>()

    /**
     * loggedIn starts as false until something updates it.
     */
    val loggedIn = ObservableValue(false)
}
