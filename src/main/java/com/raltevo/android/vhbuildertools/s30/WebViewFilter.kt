/*
 * Predicate that is true only for WebView instances and false for null.
 */
package com.raltevo.android.vhbuildertools.s30

import android.webkit.WebView

object WebViewFilter : (Any?) -> Boolean {
    override fun invoke(`object`: Any?): Boolean {
        return `object` is WebView
    }
}
