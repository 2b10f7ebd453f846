/*
 * Runs the session manager's credential check with the application context and true, suspending
 * until it returns.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.login.SessionManager
import uk.co.ralvavio.nbrownapp.MainApplication

internal class CartEmptyCheckLambda {
    suspend operator fun invoke() = SessionManager.getInstance().checkCredentials(MainApplication.getApplication().applicationContext, true)
}
