/*
 * Embeds a product widget page in a WebView inside this LinearLayout and passes events both ways
 * between the page and the app. loadWidget makes sure a token exists, throws away any earlier
 * WebView, builds a URL whose fragment carries the SDK settings, and attaches a fresh WebView.
 * Once the page finishes loading, injected JavaScript sends page events to TFPWidgetInterface,
 * which resizes the view, marks the widget ready, stores new tokens, reports results or opens
 * TFActivity. Local broadcasts trigger a refresh or a token push through window.postMessage.
 * Teardown follows the context's lifecycle when the context is a LifecycleOwner; otherwise it runs
 * when the view is detached from the window or when cleanup is called.
 */
package com.zaldenex.sdk.android.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.zaldenex.sdk.android.TFAPIEnvironment
import com.zaldenex.sdk.android.ZaldeNex
import com.zaldenex.sdk.android.network.ZaldeNexApi
import com.zaldenex.sdk.android.util.Utils
import java.util.UUID
import kotlin.math.roundToInt
import org.json.JSONObject

class TFProductWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) :
    LinearLayout(context, attrs, defStyle, defStyleRes) {

    companion object {
        const val TAG = "TFProductWidget"
    }

    /**
     * configSet and colorId go into both the load URL and the refresh message; availableSizes is
     * used only as a TFActivity extra in appOpen.
     */
    var configSet: String? = null
    var colorId: String? = null
    var availableSizes: String? = null

    /**
     * When true, onStop destroys the WebView, and onStart then rebuilds it from the remembered
     * styleId.
     */
    var cleanupOnStop: Boolean = true
    /**
     * Null means "decide by whether a lifecycle observer exists"; onDetachedFromWindow resolves
     * the three states.
     */
    private var cleanupOnDetachedFromWindow: Boolean? = null

    fun setCleanupOnDetachedFromWindow(cleanupOnDetachedFromWindow: Boolean) {
        this.cleanupOnDetachedFromWindow = cleanupOnDetachedFromWindow
    }

    /**
     * These callbacks are invoked from JavascriptInterface methods, which WebView calls on its own
     * background thread rather than the UI thread.
     */
    var autoSizeSelectCallback: ((size: String) -> Unit)? = null
    var widgetClickedCallback: (() -> Unit)? = null
    var widgetResultCallback: ((result: WidgetResult) -> Unit)? = null

    /**
     * A response without successType gives optString's default rather than null.
     */
    data class WidgetResult(val isWidgetVisible: Boolean, val successType: String?)

    /**
     * Only widgetReady sets this to true, and cleanupWebView resets it; reloadWidget reads it to
     * choose between a full reload and a postMessage refresh.
     */
    private var widgetLoaded = false
    /**
     * Kept so that reloads and onStart can rebuild the widget, and so that widget responses can be
     * matched to this product.
     */
    private var styleId: String? = null
    private var webView: WebView? = null

    private var lifecycleObserver: DefaultLifecycleObserver? = null
    private var isBroadcastReceiverRegistered = false
    /**
     * A closure that holds the LifecycleOwner, so cleanup can remove the observer without keeping
     * a separate owner field.
     */
    private var unregisterLifecycleObserver: (() -> Unit)? = null

    /**
     * MainScope runs on the main dispatcher, so the coroutine in loadWidget can create and attach
     * views directly. cleanup cancels it, and loadWidget replaces it.
     */
    private var scope: CoroutineScope = MainScope()

    /**
     * Registered through LocalBroadcastManager, so it only hears broadcasts sent within this
     * process through that manager.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d(TAG, "Received broadcast: ${intent.action}")
            when (intent.action) {
                "tfc-refresh-widget-event" -> reloadWidget()
                "tfc-token-updated-from-tfp-app-event" -> sendUpdatedToken()
                else -> Log.d(TAG, "Un-recognized action received: ${intent.action}")
            }
        }
    }

    /**
     * Listeners are registered during construction, so a refresh broadcast can arrive even before
     * loadWidget is first called.
     */
    init {
        registerBroadcastReceiver()
        registerLifecycleObserver()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadWidget(styleId: String) {
        // cleanup unregisters both listeners, so they are registered again here in case the widget
        // is reused after a cleanup.
        setupListenersIfNecessary()

        // A cancelled scope would not run a newly launched block, so a new scope is needed after a
        // cleanup.
        if (!scope.isActive) {
            Log.d(TAG, "scope is inactive - setting new scope")
            scope = MainScope()
        }

        scope.launch {
            try {
                // If getting the token fails, the coroutine returns before the current WebView is
                // touched, so a widget that is already shown stays in place.
                ZaldeNexApi.ensureToken()
            } catch (t: Exception) {
                Log.e(TAG, "Error in loadWidget", t)
                return@launch
            }

            try {
                // Removes and destroys any earlier WebView so that at most one is attached and
                // receiving bridge calls.
                cleanupWebView()

                this@TFProductWidget.styleId = styleId

                val view = WebView(context).apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    // The height starts at 0 and stays there until the page reports its height
                    // through widgetHeight.
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
                    settings.javaScriptEnabled = true
                    // Exposes the bridge as window.Android, which is the name eventJavascript
                    // calls.
                    addJavascriptInterface(TFPWidgetInterface(), "Android")
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            // The script runs on every page finish; its sdkListenerLoaded flag
                            // stops handlers from being registered twice in the same page.
                            view?.evaluateJavascript(eventJavascript, null)
                            super.onPageFinished(view, url)
                        }

                        override fun onRenderProcessGone(
                            view: WebView?,
                            detail: RenderProcessGoneDetail?
                        ): Boolean {
                            Log.e(
                                TAG,
                                "System killed the WebView rendering process to reclaim memory. calling cleanup..."
                            )
                            // Returning true marks the crash as handled. Dropping the dead view
                            // lets onStart or a refresh broadcast load the widget again, because
                            // webView becomes null.
                            this@TFProductWidget.cleanupWebView()
                            return true
                        }
                    }
                }

                // The parameters go after '#', so they stay in the page fragment and are not sent
                // in the HTTP request. iframeId is random, so each load gets a new identifier.
                val params = listOf(
                    "iframeId" to UUID.randomUUID().toString(),
                    "tfIntegrationVersion" to "TF Android SDK 2024.05",
                    "nativeAppSdkIntegration" to "v1",
                    "type" to "tfc-fitrec-product",
                    "deviceType" to "mobile",
                    "screenSize" to "small",
                    "integrationPlatform" to "app",
                    "cookiesEnabled" to "true",
                    "token" to ZaldeNex.token,
                    "storeKey" to ZaldeNex.storeKey,
                    "locale" to ZaldeNex.locale,
                    "userId" to ZaldeNex.userId,
                    "styleId" to styleId,
                    "colorId" to colorId,
                    "configSet" to configSet,
                    "otherWidgets" to "[]",
                    "applicationName" to ZaldeNex.applicationName
                )
                val urlString = getWidgetDomain() + "#" + Utils.buildUrlParams((params))
                Log.d(TAG, "Loading widget URL: $urlString")

                view.loadUrl(urlString)
                // The field is set before addView so that bridge callbacks such as widgetHeight
                // can find the view as soon as it is attached.
                webView = view
                addView(view)

                invalidate()
                requestLayout()
            } catch (t: Exception) {
                Log.e(TAG, "Error in loadWidget", t)
            }
        }
    }

    /**
     * Picks the widget URL in order of precedence: a full widgetDomainOverride, then
     * serviceDomainOverride plus a store path, then a CDN host built from the environment. The
     * last two need storeKey and throw if init has not set it. For example, storeKey "shop" with
     * Staging gives the host prefix "shop-cdn.staging".
     */
    private fun getWidgetDomain(): String {
        // Blank overrides are treated as unset and fall through to the next option.
        ZaldeNex.widgetDomainOverride?.takeIf { it.isNotBlank() }?.let { return it }

        val storeKey =
            ZaldeNex.storeKey ?: throw IllegalStateException("ZaldeNex.init wasn't called")

        ZaldeNex.serviceDomainOverride?.takeIf { it.isNotBlank() }?.let {
            return "$it/tfp-widgets/$storeKey/index.html"
        }

        val cdnDomain = when (ZaldeNex.environment) {
            TFAPIEnvironment.Development -> ".dev"
            TFAPIEnvironment.Staging -> ".staging"
            else -> ""
        }

        // Use the public facing one if neither one is set
        return "https://$storeKey-cdn$cdnDomain.widgets.example/tfp-widgets/$storeKey/index.html"
    }

    /**
     * Destroys only the page and keeps the scope and listeners, so loadWidget or onStart can
     * restore the widget later. widgetLoaded is cleared because a new page must send widgetReady
     * again.
     */
    internal fun cleanupWebView() {
        removeAllViewsInLayout()
        webView?.destroy()
        webView = null
        widgetLoaded = false
    }

    /**
     * Full teardown. A later loadWidget still works, because it registers the listeners again and
     * replaces the cancelled scope.
     */
    fun cleanup() {
        Log.d(TAG, "Cleaning up WebView and listeners")
        cleanupWebView()
        // Cancelling also stops a loadWidget coroutine that is still waiting in ensureToken.
        scope.cancel(null)
        unregisterBroadcastReceiver()
        unregisterLifecycleObserver?.invoke()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d(TAG, "onDetachedFromWindow")
        // && binds more tightly than ||. A flag of true always cleans up and false never does.
        // With null, cleanup runs only when no lifecycle observer was registered, because
        // otherwise onDestroy takes care of it.
        if (lifecycleObserver == null && cleanupOnDetachedFromWindow != false || cleanupOnDetachedFromWindow == true) {
            Log.d(TAG, "onDetachedFromWindow - calling cleanup")
            cleanup()
        }
    }

    private fun registerLifecycleObserver() {
        if (lifecycleObserver != null) {
            return
        }

        // The view's context must itself be the LifecycleOwner; a context that wraps one does not
        // match this cast.
        val owner = context as? LifecycleOwner

        if (owner != null) {
            val observer = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    Log.d(TAG, "lifecycleObserver onDestroy - owner: $owner")
                    Log.d(TAG, "Cleaning up in onDestroy")
                    cleanup()
                }

                override fun onStop(owner: LifecycleOwner) {
                    Log.d(TAG, "lifecycleObserver onStop - owner: $owner")
                    if (cleanupOnStop) {
                        Log.d(TAG, "Cleaning up WebView in onStop")
                        cleanupWebView()
                    }
                }

                override fun onStart(owner: LifecycleOwner) {
                    Log.d(TAG, "lifecycleObserver onStart - owner: $owner")
                    // The widget is rebuilt only after it has been torn down, and only if a style
                    // was loaded before.
                    if (webView == null && styleId != null) {
                        styleId?.let {
                            Log.d(TAG, "Loading widget triggered by onStart")
                            loadWidget(it)
                        }
                    }
                }
            }

            owner.lifecycle.addObserver(observer)
            lifecycleObserver = observer
            // Both fields are cleared on removal, so a later registerLifecycleObserver call can
            // attach a new observer.
            unregisterLifecycleObserver = {
                Log.d(TAG, "unregisterLifecycleObserver")
                lifecycleObserver?.let {
                    owner.lifecycle.removeObserver(it)
                    lifecycleObserver = null
                    unregisterLifecycleObserver = null
                }
            }
        } else {
            Log.d(
                TAG,
                "Context is not a LifecycleOwner - will clean up when the view is detached from the window, or when cleanup is called"
            )
        }
    }

    /**
     * The flag stops the same receiver from being registered more than once on repeated loadWidget
     * calls.
     */
    private fun registerBroadcastReceiver() {
        if (isBroadcastReceiverRegistered) {
            return
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, IntentFilter().apply {
            addAction("tfc-refresh-widget-event")
            addAction("tfc-token-updated-from-tfp-app-event")
        })

        isBroadcastReceiverRegistered = true
    }

    private fun setupListenersIfNecessary() {
        registerBroadcastReceiver()
        registerLifecycleObserver()
    }

    private fun reloadWidget() {
        // With no style loaded there is nothing to refresh, so any leftover child views are just
        // cleared.
        val currentStyleId = this.styleId ?: run {
            removeAllViewsInLayout()
            invalidate()
            requestLayout()
            return
        }

        // A page that has not sent widgetReady may not be listening for messages yet, so the
        // widget is loaded again from scratch.
        if (webView == null || !widgetLoaded) {
            Log.d(TAG, "reloadWidget called and widget isn't loaded so calling loadWidget")
            loadWidget(currentStyleId)
            return
        }

        val currentWidgetInfo = mapOf(
            "locale" to ZaldeNex.locale,
            "userId" to ZaldeNex.userId,
            "styleId" to currentStyleId,
            "colorId" to colorId,
            "configSet" to configSet
        )
        // Serialised, this looks like
        // {"type":"widgetRefresh","currentWidget":{...},"immediateOpen":false}, and it is passed
        // to postMessage as a JavaScript object literal.
        val msg = JSONObject(
            mapOf(
                "type" to "widgetRefresh",
                "currentWidget" to JSONObject(currentWidgetInfo),
                "immediateOpen" to false
            )
        )

        Log.d(TAG, "sending widgetRefresh message")
        sendPostMessage(msg.toString())
    }

    /**
     * Each handler forwards one page event to the Android bridge. widgetResponse is converted to a
     * JSON string because the bridge methods accept only simple values and strings.
     */
    private val eventJavascript = """
        if (!window.sdkListenerLoaded) {
          window.sdkListenerLoaded = true;
          
          tfc.event('tokenUpdate', (e) => {
            Android.tokenUpdate(e.token);
          });
          
          tfc.event('widgetHeight', (e) => {
            if (e.height) {
              Android.widgetHeight(e.height);
            }
          });
          
          tfc.event('widgetResponse', (e) => {
            Android.widgetResponse(JSON.stringify(e));
          });
          
          tfc.event('widgetReady', () => {
            Android.widgetReady();
          });
          
          tfc.event('appOpen', (e) => {
            const appUrl = e.iframeOrigin + e.iframePathAndHash;
            Android.appOpen(appUrl);
          });
        }
    """.trimIndent()

    /**
     * Suppressed because its methods are called only from the page's JavaScript.
     */
    @Suppress("unused")
    inner class TFPWidgetInterface {
        @JavascriptInterface
        fun appOpen(appUrl: String) {
            widgetClickedCallback?.invoke()

            // Opens the full app page in TFActivity, using the URL the page built from its own
            // origin and hash.
            val intent = Intent(context, TFActivity::class.java).apply {
                putExtra("mWebViewURL", appUrl)

                colorId?.let {
                    // Extras are added only when the page URL does not already carry that
                    // parameter, so the URL's own value takes precedence.
                    if (!appUrl.contains("colorId=")) {
                        putExtra("mColor", it)
                    }
                }

                availableSizes?.let {
                    if (!appUrl.contains("availableSizes=")) {
                        putExtra("mAvailableSizes", it)
                    }
                }
            }
            context.startActivity(intent)
        }

        @JavascriptInterface
        fun tokenUpdate(token: String) {
            ZaldeNex.__internalSetToken(token)
        }

        @JavascriptInterface
        fun widgetHeight(height: Float) {
            // The bridge runs off the UI thread, so the layout change is posted to the main
            // looper.
            with(Handler(context.mainLooper)) {
                post {
                    // Converts the dp height the page reports into pixels; for example, 120 at a
                    // density of 2.0 becomes 240.
                    val newHeight = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        height,
                        resources.displayMetrics
                    ).roundToInt()
                    webView?.layoutParams?.height = newHeight
                    requestLayout()
                }
            }
        }

        @JavascriptInterface
        fun widgetReady() {
            Log.d(TAG, "widgetReady event")
            widgetLoaded = true
        }

        @JavascriptInterface
        @Suppress("LogNotTimber")
        fun widgetResponse(widgetRespJsonString: String) {
            try {
                // When no callback is set, the JSON is not parsed at all.
                if (autoSizeSelectCallback == null && widgetResultCallback == null) {
                    return
                }

                val widgetRespJsonObj = JSONObject(widgetRespJsonString)
                handleAutoSizeSelect(widgetRespJsonObj)
                handleWidgetResult(widgetRespJsonObj)
            } catch (t: Exception) {
                Log.e(TAG, "Error while handling widgetResponse event", t)
            }
        }

        @Suppress("LogNotTimber")
        private fun handleAutoSizeSelect(widgetRespJsonObj: JSONObject) {
            try {
                val sizeSelectCallback = autoSizeSelectCallback ?: return
                // Only the first entry whose styleId matches the current styleId is reported; any
                // other entries are ignored.
                val autoSizeSelect = widgetRespJsonObj.optJSONArray("autoSizeSelect") ?: return

                for (i in 0 until autoSizeSelect.length()) {
                    val item = autoSizeSelect.getJSONObject(i)
                    if (item.getString("styleId") == styleId) {
                        val size = item.getString("size")
                        sizeSelectCallback.invoke(size)
                        break
                    }
                }
            } catch (t: Exception) {
                Log.e(TAG, "Error while handling autoSizeSelect", t)
            }
        }

        @Suppress("LogNotTimber")
        private fun handleWidgetResult(widgetRespJsonObj: JSONObject) {
            try {
                val widgetResultCb = widgetResultCallback ?: return
                val widgetResultJsonObj =
                    widgetRespJsonObj.optJSONObject("retailerWidgetResult") ?: return
                val style = this@TFProductWidget.styleId ?: return
                // Results are keyed by style id, so a response such as
                // {"retailerWidgetResult":{"S1":{"isWidgetVisible":true}}} reaches the callback
                // only when styleId is S1.
                val result = widgetResultJsonObj.optJSONObject(style) ?: return
                widgetResultCb.invoke(
                    WidgetResult(
                        result.getBoolean("isWidgetVisible"),
                        result.optString("successType")
                    )
                )
            } catch (t: Exception) {
                Log.e(TAG, "Error while handling widgetResult", t)
            }
        }
    }

    private fun sendPostMessage(message: String) {
        try {
            // The target origin is limited to the widget's origin. If getWidgetDomain throws
            // because storeKey is missing, the catch below logs it instead of letting it
            // propagate.
            val widgetDomain = Utils.parseOriginFromUrl(getWidgetDomain())
            webView?.evaluateJavascript(
                "window.postMessage($message, '$widgetDomain')",
                null
            )
        } catch (e: Exception) {
            Log.e(TAG, "sendPostMessage - unexpected error", e)
        }
    }

    /**
     * Pushes the current ZaldeNex.token into the open page, for example after the app has
     * refreshed it, without reloading the widget.
     */
    private fun sendUpdatedToken() {
        Log.d(TAG, "sending updated token to widget")
        val msg = JSONObject(
            mapOf(
                "type" to "tokenUpdate",
                "token" to ZaldeNex.token
            )
        )
        sendPostMessage(msg.toString())
    }

    /**
     * Resets the flag so that registerBroadcastReceiver will register the receiver again on the
     * next load.
     */
    private fun unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
        isBroadcastReceiverRegistered = false
    }
}
