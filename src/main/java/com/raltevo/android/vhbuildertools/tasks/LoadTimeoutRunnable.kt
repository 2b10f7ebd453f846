package com.raltevo.android.vhbuildertools.tasks

import com.raltevo.android.vhbuildertools.webclient.UrlWebViewClient
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

/**
 * Posted by UrlWebViewClient.onPageStarted with the "webview_load_timeout" delay (kind 3): when
 * the time is up the loading view is hidden, so the user is never left on the spinner.
 */
class LoadTimeoutRunnable(
    private val kind: Int,
    private val client: UrlWebViewClient,
    private val activity: UrlWebViewActivity
) : Runnable {
    override fun run() {
        activity.setProgressVisible(false)
    }
}
