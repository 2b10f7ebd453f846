/*
 * A WebViewClient for the URL web view screen that reacts to page start, page finish, load errors
 * and link clicks. Each page start posts a delayed timeout task; each finish trims back history,
 * clears the loading flag, injects remotely configured script and CSS, starts purchase tracking
 * and rewires the page's print link. Link clicks are matched in a fixed order against home URLs,
 * PDF downloads, external schemes, account and subscription URLs, and plain http. Anything
 * unmatched falls through to the default WebViewClient behaviour. All screen state is reached
 * through the owning activity.
 */
package com.raltevo.android.vhbuildertools.webclient

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.callbacks.PurchaseRevenueHandler
import com.raltevo.android.vhbuildertools.datalayer.DataLayerInjector
import com.raltevo.android.vhbuildertools.listeners.SnackbarHelper
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.tasks.LoadTimeoutRunnable
import com.raltevo.android.vhbuildertools.deeplink.ValueCallbackDispatcher

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginSessionHelper
import uk.co.ralvavio.nbrownapp.screens.urlwebview.PurchaseTracker
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

class UrlWebViewClient(
    private val activity: UrlWebViewActivity
    ) : WebViewClient() {

    /**
     * Starts true and is cleared by onPageFinished, including when onReceivedSslError runs it by
     * hand.
     */
    var loading = true

    override fun onPageFinished(view: WebView?, url: String?) {
            // Index 0 is the oldest history entry. The `!!` throws a NullPointerException if that
            // entry has no original URL.
            val webBackForwardList = activity.binding.webView.copyBackForwardList()
            // History is cleared when the first entry came from a /shop/mobileApp/ path, or when
            // it is the page that just finished. For example, a one-entry list whose original URL
            // equals `url` is cleared. clearHistory keeps the current page, so back navigation
            // cannot leave it.
            if (webBackForwardList.size > 0) {
                val originalUrl = webBackForwardList.getItemAtIndex(0).originalUrl!!
                if (originalUrl.contains("/shop/mobileApp/")) {
                    activity.binding.webView.clearHistory()
                } else if (originalUrl == url) {
                    activity.binding.webView.clearHistory()
                }
            }
            // The flag is cleared and the back icon updated only after the history has been
            // trimmed, so updateBackIcon runs against the trimmed list.
            loading = false
            super.onPageFinished(view, url)
            activity.updateBackIcon()

            // Double quotes and newlines in the CSS are escaped so the text can sit inside the
            // JavaScript string literal built below without breaking it.
            activity.binding.webView.let { it->
                val overlayStyleSetting: String = activity.presenter.firebaseRepository.getConfigString("WebStyleInjection")
                    .replace("\"", "\\\"")
                    .replace("\n", "\\n")
                // The remotely configured script runs first inside the wrapper function. The CSS
                // is then added to the document head as a new style element.
                val ecomNativeEvent =
                    "javascript:(function() {" +
                            activity.presenter.firebaseRepository.getConfigString(
                                "android_webscript_injection"
                            ) +
                            "var style = document.createElement('style');var script = document.createElement('script');" +
                            "style.type = 'text/css';var css = '" +
                            overlayStyleSetting +
                            "';var cssNode = document.createTextNode(css);style.appendChild(cssNode);document.head.appendChild(style);})()"

                it.evaluateJavascript(ecomNativeEvent, ValueCallbackDispatcher(activity, 1))

                // A new injector and tracker are created on every page finish. Because GlobalScope
                // is used, the coroutine is not tied to the activity's lifecycle. The injector's
                // dataLayerState serves as the coroutine context.
                val dataLayerInjector = DataLayerInjector(remoteConfigManager = RemoteConfigManager.instance)
                GlobalScope.launch(dataLayerInjector.dataLayerState) {
                    PurchaseTracker(dataLayerInjector, activity).trackPurchase()
                }

                // Reads the purchase revenue from the page's dataLayer
                activity.binding.webView.evaluateJavascript(
                    "try {\u00a0dataLayer.find((obj)=>obj.ecommerce).ecommerce.purchase.actionField.revenue }\u00a0catch (err) { null }"
                ) { revenue -> PurchaseRevenueHandler(activity).invoke(revenue) }

                // A link with onclick='window.print()' loses its href, so it no longer navigates.
                // Its click instead calls print() on a page-global printHandler object, and
                // nothing is done if the page has no such link.
                activity.binding.webView.evaluateJavascript(
                    "(() => {\n" +
                            "    const printLink = document.querySelector(\"a[onclick='window.print()']\");\n" +
                            "    if (printLink) {\n" +
                            "        printLink.removeAttribute('href');\n" +
                            "        printLink.onclick = () => { printHandler.print(); }\n" +
                            "    }\n" +
                            "})();", null
                )
            }

        }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The remote value is used as a postDelayed delay in milliseconds, and toLong truncates
        // it, so 15000.9 becomes 15000. Each page start posts a new task, and none is removed
        // here.
        val time =
            RemoteConfigManager.instance.getDouble("webview_load_timeout").toLong()
        Handler(Looper.getMainLooper()).postDelayed(LoadTimeoutRunnable(3, this, activity), time)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        AppLogger.instance.d("onReceivedError: $error")
        // A null request is logged with the URL "Unknown".
        val errorURL = if (request != null) request.url.toString() else "Unknown"
        activity.sharedInstance.log(
            "Attempted to load $errorURL, error = ${error?.description}"
        )
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The SSL error is reported before the default handling, which cancels the load by
        // default.
        ErrorReporter.logError(Exception(error.toString()), "SSL_ISSUE")
        super.onReceivedSslError(view, handler, error)
        // Runs the finish logic by hand with the view's current URL, so the loading flag is still
        // cleared and the injections still run after a cancelled load.
        onPageFinished(view, view?.url)
    }

    /**
     * The outer when yields true, false or null. Null from the inner else reaches the elvis at the
     * end and defers to the default handling. An explicit false also lets the WebView load the URL
     * but skips that call.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest
    ): Boolean {
        val clickToUrl = request.url.toString()

        // When the screen was opened with isCashToCredit, home links only close this screen
        // instead of also navigating home.
        val isCashToCredit = activity.intent.getBooleanExtra("isCashToCredit", false)
        val homePageUrl = activity.presenter.homePageUrl
        return when {
            clickToUrl == homePageUrl ||
                    clickToUrl == "$homePageUrl/" ||
                    clickToUrl.endsWith("/shop/home.action") ||
                    clickToUrl.contains("continueshopping") -> {
                if (!isCashToCredit)
                    activity.presenter.navigator.navigateToHome(true)
                activity.finish()
                true
            }
            else -> {
                val redirectUrls = LoginSessionHelper.getRedirectUrls()
                // The empty-string fallbacks are guarded by isNotEmpty below, because contains("")
                // is true for every URL and would otherwise catch all links.
                val updateAccountURL = redirectUrls?.update_account_url ?: ""
                val changePasswordUrl = redirectUrls?.change_password_url ?: ""
                val deliverySubscriptionUrl = redirectUrls?.deliverySubscriptionUrl
                // The first matching branch wins, so a URL ending in .pdf is downloaded even if it
                // would also match a later scheme or the http upgrade.
                when {
                    (clickToUrl.endsWith(".pdf", ignoreCase = true) ||
                            clickToUrl.contains("pdf.action", ignoreCase = true)) -> {

                        // Without the storage permission, it is only requested and the link is
                        // still consumed. This branch starts no download after the request.
                        if (ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                            SnackbarHelper(
                                activity.binding.root,
                                activity.getString(StringResources.file_download_message),
                                -1
                            ).snackbar?.show()

                            val downloadRequest = DownloadManager.Request(Uri.parse(clickToUrl))
                            // The WebView's cookies for this URL are forwarded so the download
                            // uses the same web session.
                            downloadRequest.addRequestHeader("cookie", CookieManager.getInstance()?.getCookie(clickToUrl))
                            downloadRequest.allowScanningByMediaScanner()
                            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            // For ".../get?file=a.pdf" the name is "a.pdf", taken after the last
                            // '='. For ".../docs/report.pdf" it is "report.pdf". For
                            // ".../invoicepdf.action" it is "invoicepdf.pdf". A last segment with
                            // no dot, as in ".../pdf.action/123", makes substring throw, so the
                            // date-named fallback is used.
                            val fileName = try {
                                if (clickToUrl.endsWith(".pdf", ignoreCase = true)) {
                                    if (clickToUrl.contains('=')) {
                                        clickToUrl.substring(clickToUrl.lastIndexOf("=") + 1, clickToUrl.length)
                                    } else {
                                        clickToUrl.substring(clickToUrl.lastIndexOf("/") + 1, clickToUrl.length)
                                    }
                                } else {
                                    val lastSegment = clickToUrl.substring(clickToUrl.lastIndexOf("/") + 1, clickToUrl.length)
                                    lastSegment.substring(0, lastSegment.indexOf(".")) + ".pdf"
                                }
                            } catch (e: IndexOutOfBoundsException) {
                                ErrorReporter.logNonFatal(
                                    "webview_error", "Warning", Exception(
                                        "WebView createFileName for file: .pdf , url: $clickToUrl, exception: $e"
                                    )
                                )
                                // The fallback name follows yyyyMMdd.pdf, so two such downloads on
                                // the same day get the same name.
                                val date = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())
                                "${date}.pdf"
                            }
                            // The file is saved to the public Downloads directory and is listed in
                            // the Downloads UI.
                            downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                            downloadRequest.setVisibleInDownloadsUi(true)
                            // A null DownloadManager skips the enqueue without any message,
                            // although the download snackbar has already been shown.
                            val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                            downloadManager?.enqueue(downloadRequest)

                        } else {
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(WRITE_EXTERNAL_STORAGE),
                                activity.requestCode
                            )
                        }
                        true
                    }
                    // URLs containing mobileAppExternal are handed to another app with ACTION_VIEW
                    // instead of loading in this WebView.
                    clickToUrl.contains("mobileAppExternal") -> {
                        val uri = Uri.parse(clickToUrl)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                        true
                    }
                    clickToUrl.startsWith("mailto") -> {
                        val uri = Uri.parse(clickToUrl)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                        true
                    }
                    clickToUrl.startsWith("fb") -> {
                        val uri = Uri.parse(clickToUrl)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                        true
                    }
                    // ACTION_DIAL opens the dialer with the number filled in. It does not place
                    // the call.
                    clickToUrl.startsWith("tel") -> {
                        val uri = Uri.parse(clickToUrl)
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        activity.startActivity(intent)
                        true
                    }
                    (updateAccountURL.isNotEmpty() && clickToUrl.contains(updateAccountURL)) ||
                            (changePasswordUrl.isNotEmpty() && clickToUrl.contains(changePasswordUrl)) -> {
                        // Open Account Settings
                        val uri = Uri.parse(clickToUrl)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                        true
                    }
                    // Returning false when native checkout is off lets the WebView load the
                    // subscription page itself.
                    !deliverySubscriptionUrl.isNullOrEmpty() &&
                            clickToUrl.contains(deliverySubscriptionUrl) -> {

                        if (FeatureFlags.isNativeCheckoutEnabled()) {
                            val deliverySubscriptionSku =
                                activity.presenter.firebaseRepository.getConfigString("delivery_subscription_sku5")
                            activity.presenter.navigator.openProduct(
                                deliverySubscriptionSku
                            )
                            true
                        } else false
                    }
                    clickToUrl.startsWith("http://") -> {
                        ErrorReporter.logNonFatal(
                            "webview_error", "Warning", Exception(
                                "url is in http. Better update the url - $clickToUrl"
                            )
                        )
                        activity.binding.webView.loadUrl(clickToUrl.replace("http://", "https://"))
                        true
                    }
                    else -> null
                }
            }
        } ?: super.shouldOverrideUrlLoading(view, request)
    }
}
