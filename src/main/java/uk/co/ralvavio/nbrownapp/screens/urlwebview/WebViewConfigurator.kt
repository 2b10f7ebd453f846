/*
 * Prepares the activity's WebView and loads its first page. It enables JavaScript and DOM storage,
 * attaches tracking and UrlWebViewClient, then builds the start URL from the urlTarget intent
 * extra. configure needs activity.binding to exist already, and it stores the final URL in
 * activity.currentUrl before loading it.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import android.view.View
import android.webkit.WebSettings
import com.raltevo.android.vhbuildertools.webclient.UrlWebViewClient
import com.raltevo.android.vhbuildertools.tracking.trackWebView

class WebViewConfigurator(
        private val activity: UrlWebViewActivity,
    ){
        fun configure() {
            val webView = activity.binding.webView
            webView.settings.javaScriptEnabled = true
            webView.trackWebView()
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webView.settings.domStorageEnabled = true
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView.settings.loadWithOverviewMode = true
            webView.webViewClient = UrlWebViewClient(activity)

            // Targets without a known prefix get the first prefix in front
            var initialUrl = activity.intent.getStringExtra("urlTarget") ?: ""
            // A target such as "p/123" that matches no prefix becomes urlPrefixes[0] + "p/123". A
            // missing extra stays empty and is loaded as "".
            if (initialUrl.isNotEmpty() && UrlWebViewActivity.urlPrefixes.none { prefix ->
                    initialUrl.startsWith(prefix)
                }) {
                initialUrl = UrlWebViewActivity.urlPrefixes[0] + initialUrl
            }

            if (initialUrl.startsWith("http://")) {
                activity.currentUrl = initialUrl.replaceFirst("http://", "https://")
            } else {
                activity.currentUrl = initialUrl
            }

            // Registered before loadUrl so the first page can already reach printHandler.
            webView.addJavascriptInterface(activity.PrintBridge(), "printHandler")
            webView.loadUrl(activity.currentUrl)
        }
    }
