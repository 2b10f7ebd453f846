/*
 * Runs a soft login through the activity's login helper, with false and null.
 */
package com.raltevo.android.vhbuildertools.main

import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class ShowConsentPromptAction(private val activity: MainActivity) {

    fun execute() {
        activity.loginUserHelper.softLogin(activity, false, null)
    }
}
