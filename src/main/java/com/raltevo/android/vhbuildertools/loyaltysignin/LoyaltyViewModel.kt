/*
 * Holds login LiveData flags for the loyalty sign-in screen, whose fragment binds this view model
 * into its layout.
 */
package com.raltevo.android.vhbuildertools.loyaltysignin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.login.SessionManager

internal class LoyaltyViewModel(loginUserHelper: SessionManager = SessionManager.getInstance()) : ViewModel()  {


    private val loginState = MutableLiveData<Boolean>()

    /**
     * Starts as false, unlike loginState, which holds no value until something sets it.
     */
    @JvmField val loggedIn = MutableLiveData(false)
}
