/*
 * Adapts a bound ActionsHost's navigateToWebView into a (Context, String) function value, so
 * callers can open a URL without holding a reference to the host.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import android.content.Context
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

class NavigateToWebViewReference(
    receiver: Any?
) : AdaptedFunctionReference(
2,
receiver,
ActionsHost::class.java,
"navigateToWebView",
"navigateToWebView(Landroid/content/Context;Ljava/lang/String;Z)V",
0
), Function2<Context, String, Any?> {
    /**
     * The receiver is cast on every call, so a receiver that is not an ActionsHost fails here with
     * ClassCastException.
     */
    override fun invoke(context: Context, url: String): Any? {
        // The boolean parameter is not passed here, so the host's default (false) applies.
        (this.receiver as ActionsHost).navigateToWebView(context, url)
        return Unit
    }
}
