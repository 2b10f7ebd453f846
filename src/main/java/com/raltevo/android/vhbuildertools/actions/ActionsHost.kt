package com.raltevo.android.vhbuildertools.actions

import android.content.Context

/**
 * The application as a link opener: screens cast their applicationContext to it to open a URL in
 * the app's web view. MainApplication implements it.
 */
interface ActionsHost {
    /** Opens [url] in the web view screen; [loginRequired] makes that screen ask for sign-in first. */
    fun openUrl(context: Context, url: String, loginRequired: Boolean)

    fun navigateToWebView(context: Context, url: String, loginRequired: Boolean = false) {
        openUrl(context, url, loginRequired)
    }
}
