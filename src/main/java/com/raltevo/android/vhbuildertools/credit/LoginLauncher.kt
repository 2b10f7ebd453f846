/*
 * When invoked, opens the login screen from the held activity, building the intent with
 * LoginActivity.createIntent. Every mode value takes the same path.
 */
package com.raltevo.android.vhbuildertools.credit

import android.app.Activity
import android.content.Context
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity

class LoginLauncher(
    private val activity: Activity?,
    private val loginHelper: ActionsHost?,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> launch()
            else -> launch()
        }
    }

    private fun launch() {
        val context: Context? = activity
        // Nothing is launched if either the activity or the login helper is null. The helper is
        // only checked here and is not used for the launch.
        if (context != null && loginHelper != null) {
            context.startActivity(LoginActivity.createIntent(context, 1001))
        }
    }
}
