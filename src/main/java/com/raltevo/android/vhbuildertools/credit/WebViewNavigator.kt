/*
 * Adapts an ActionsHost into a function that opens a URL in a web view from a context.
 */
package com.raltevo.android.vhbuildertools.credit

import android.content.Context
import com.raltevo.android.vhbuildertools.actions.ActionsHost

class WebViewNavigator(
    private val receiver: ActionsHost
) : Function2<Context, String, Unit> {
    override fun invoke(context: Context, url: String) {
        receiver.navigateToWebView(context, url)
    }
}
