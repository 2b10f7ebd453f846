/*
 * Link action that, when opened, hands the given context and its fixed url to the onGoToUrl
 * callback.
 */
package com.raltevo.android.vhbuildertools.composables

import android.content.Context

class UrlLink(val url: String) : LinkAction() {
    override fun open(context: Context, onGoToUrl: (Context, String) -> Unit) {
        onGoToUrl(context, url)
    }
}
