/*
 * Hosts a TfpAppWebView whose URL, color and sizes come from the launching intent's extras, and
 * finishes at once if no URL was given. The activity can close in three ways: the web view's close
 * callback, a spacer tap that first sends a requestClose message and then finishes after a delay,
 * and onDestroy. A later intent can carry a "result" value in its URI fragment, which is decoded
 * and forwarded to the web view. The delayed close shares mainHandler and closeTFActivity with
 * onDestroy, which cancels it.
 */
package com.zaldenex.sdk.android.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.zaldenex.sdk.android.R
import java.net.URLDecoder
import org.json.JSONObject

internal class TFActivity : Activity() {
    companion object {
        const val TAG = "TFActivity"
        /**
         * Captures the text after "result=" up to the next '&' or the end, so the fragment
         * "a=1&result=done%20ok&b=2" yields "done%20ok".
         */
        val resultValuePattern = "result=([^&]+)".toRegex()

        /**
         * Asks the page to close, giving the reason pageClick, and then finishes 500 ms later
         * whatever the page replies; onDestroy cancels the delayed close if the activity goes away
         * sooner.
         */
        fun onSpacerClick(activity: TFActivity, view: View) {
            Log.d(TAG, "User tapped the spacer view - closing")
            val payload = JSONObject(
                mapOf(
                    "type" to "requestClose",
                    "reason" to "pageClick"
                )
            )

            // The safe call skips the message when no web view was set up or after cleanupWebView
            // has cleared it.
            activity.mWebView?.sendPostMessage(payload.toString())
            activity.mainHandler.postDelayed(activity.closeTFActivity, 500)
        }

        fun finishActivity(activity: TFActivity) {
            Log.d(TAG, "Closing from closeTFActivity")
            activity.finishAfterTransition()
        }
    }

    // Posting and removing the delayed close must go through the same handler.
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance is kept so that removeCallbacks in onDestroy matches the one
     * posted in onSpacerClick.
     */
    private val closeTFActivity: Runnable = Runnable { finishActivity(this) }
    private var mLinearLayout: LinearLayout? = null
    private var mWebView: TfpAppWebView? = null

    /**
     * Detaches the view from the layout before destroying it, then drops the reference so later
     * safe calls on mWebView do nothing.
     */
    private fun cleanupWebView() {
        mLinearLayout?.removeView(mWebView)
        mWebView?.destroy()
        this.mWebView = null
    }

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        setContentView(R.layout.activity_tf)

        mLinearLayout = findViewById(R.id.tf_activity_linear_layout)
        findViewById<View>(R.id.tf_activity_spacer_view).setOnClickListener { view -> onSpacerClick(this, view) }

        val intent: Intent = intent
        Log.d(TAG, "onCreate - intent.getDataString(): " + intent.dataString)

        val extras = intent.extras
        val webViewURL = extras?.getString("mWebViewURL")
        // Without an mWebViewURL extra, control falls through to finish() and no web view is
        // configured.
        if (webViewURL != null) {
            val color = extras.getString("mColor")
            val availableSizes = extras.getString("mAvailableSizes")
            // The color and sizes extras may be null; they are passed on unchanged.
            mWebView = findViewById<TfpAppWebView>(R.id.tf_activity_web_view).apply {
                setURL(webViewURL)
                setColor(color)
                setAvailableSizes(availableSizes)
                setActionListener(
                    object : TfpAppWebView.OnTFWebActionListener {
                        override fun close() {
                            Log.d(TAG, "Closing TF WebView")
                            finishAfterTransition()
                        }
                    }
                )
                load()
            }
            // Returning here keeps the finish() call below from running on the success path.
            return
        }

        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanupWebView()
        Log.d(TAG, "calling removeCallbacks for closeTFActivity")
        // Without this, a close still pending from a spacer tap would run finishAfterTransition on
        // an activity that is already destroyed.
        mainHandler.removeCallbacks(closeTFActivity)
    }

    override fun onNewIntent(intent: Intent) {
        val dataString = intent.dataString
        if (dataString != null && dataString.isNotEmpty()) {
            try {
                val uriResult = Uri.parse(dataString)
                // The fragment is taken still percent-encoded, so the captured value is decoded
                // exactly once, at the URLDecoder call.
                val encodedFragment = uriResult.encodedFragment

                if (encodedFragment != null) {
                    val match = resultValuePattern.find(encodedFragment)

                    if (match != null) {
                        val rawValue = match.groups[1]?.value
                        if (rawValue != null) {
                            // URLDecoder also turns '+' into a space, so "done%20ok" and "done+ok"
                            // both become "done ok".
                            val decodedValue = URLDecoder.decode(rawValue, "UTF-8")
                            // If the web view is null here, the !! throws, and the catch below
                            // logs the exception.
                            mWebView!!.sendPostMessage(decodedValue)
                        }
                    }
                }
            } catch (e: Exception) {
                // A parse error, a malformed percent escape or a null web view is logged, and the
                // intent is otherwise ignored.
                Log.e(TAG, "onNewIntent - error while handling", e)
            }
        }
    }
}
