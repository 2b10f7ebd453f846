/*
 * Adapts ActionsHost's web-view navigation to a (Context, String) function, so callers can invoke
 * it like a lambda.
 */
package com.raltevo.android.vhbuildertools.paymentui

import android.content.Context
import com.raltevo.android.vhbuildertools.actions.ActionsHost

class NavigateToWebView(private val host: ActionsHost) : Function2<Context, String, Unit> {

    override operator fun invoke(context: Context, url: String) {
        host.navigateToWebView(context, url)
    }
}
