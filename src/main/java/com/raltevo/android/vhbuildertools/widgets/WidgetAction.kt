package com.raltevo.android.vhbuildertools.widgets

import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.zaldenex.sdk.android.ui.TFProductWidget

/**
 * Opens the ZaldeNex iframe of a loaded widget by clicking the widget's own button inside its
 * WebView (the same script the product details screen runs). Without a WebView child nothing runs.
 */
class WidgetAction(
    private val widget: TFProductWidget,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val webView = (widget as ViewGroup).children
            .filterIsInstance<WebView>()
            .firstOrNull()
        webView?.evaluateJavascript("document\n    .querySelector('tf-product-widget')\n    .shadowRoot\n    .querySelector('product-widget-element')\n    .shadowRoot\n    .querySelector('button')\n    .click()", null)
    }
}
