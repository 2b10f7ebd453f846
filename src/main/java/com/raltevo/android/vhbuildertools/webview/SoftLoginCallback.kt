package com.raltevo.android.vhbuildertools.webview

import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

/**
 * The web view's soft login result: a still valid session signs the page in; otherwise the login
 * screen opens with request code 1001, whose result the activity's login launcher handles.
 */
class SoftLoginCallback(private val activity: UrlWebViewActivity) : (Boolean) -> Unit {
    override fun invoke(loggedIn: Boolean) {
        if (loggedIn) {
            activity.completeSignIn(activity)
        } else {
            activity.loginLauncher.launch(LoginActivity.createIntent(activity, 1001))
        }
    }
}
