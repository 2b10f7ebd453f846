/*
 * WebView that loads a configured page with optional color and size query parameters and exposes a
 * JavaScript bridge to it. setURL must be called before load, which appends the encoded parameters
 * to that base URL. The token and auth bridge calls are posted to the main looper and run only
 * when the current page's scheme, host and port match the configured URL. sendPostMessage pushes
 * messages back into the page, targeting the configured URL's origin.
 */
package com.zaldenex.sdk.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zaldenex.sdk.android.ZaldeNex;
import com.zaldenex.sdk.android.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TfpAppWebView extends WebView {

    private final Context mContext;
    private TfpAppWebViewClient client;
    private final String TAG = "TfpAppWebView";
    /**
     * Empty until setURL runs, and load appends query parameters to it as-is.
     */
    private String mUrlToLoad = "";
    /**
     * Both parameter strings begin with '&', so the base URL is expected to already contain a
     * query string. Each stays empty unless its setter receives a non-empty value.
     */
    private String availableSizesQueryParam = "";
    private String colorQueryParam = "";
    private OnTFWebActionListener mActionListener;

    public TfpAppWebView(Context context) {
        super(context);
        mContext = context;
        init(null, 0);
    }

    /**
     * The setters ignore null or empty values, so passing empty strings keeps parameters from an
     * earlier call rather than clearing them.
     */
    public void load(String colorToDisplay, String availableSizes) {
        setColor(colorToDisplay);
        setAvailableSizes(availableSizes);
        load();
    }

    public void load() {
        // Example: with base page?x=1, color red and sizes S,M, this loads
        // page?x=1&colorId=red&availableSizes=S%2CM.
        loadUrl(mUrlToLoad + colorQueryParam + availableSizesQueryParam);
    }

    @SuppressLint("JavascriptInterface")
    public TfpAppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs, 0);
    }

    @SuppressLint("JavascriptInterface")
    public TfpAppWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs, defStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(AttributeSet attrs, int defStyle) {
        client = new TfpAppWebViewClient();
        setWebViewClient(client);
        getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the bridge object as window.Android.
        addJavascriptInterface(new TFJavascriptInterface(), "Android");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void sendPostMessage(String messageToSend) {
        try {
            // messageToSend is spliced in as raw script, so it must already be a valid JavaScript
            // expression such as a JSON literal. Any failure is logged and swallowed.
            this.evaluateJavascript("window.postMessage(" + messageToSend + ", '" + Utils.parseOriginFromUrl(mUrlToLoad) + "')", null);
        } catch (Exception e) {
            Log.d(TAG, "sendPostMessage - unexpected error", e);
        }
    }

    private boolean isLoadedOrigin(String pageUrl) {
        if (pageUrl == null || mUrlToLoad == null || mUrlToLoad.isEmpty()) {
            return false;
        }
        Uri expected = Uri.parse(mUrlToLoad);
        Uri actual = Uri.parse(pageUrl);
        return expected.getScheme() != null && expected.getHost() != null
                && expected.getScheme().equalsIgnoreCase(actual.getScheme())
                && expected.getHost().equalsIgnoreCase(actual.getHost())
                && expected.getPort() == actual.getPort();
    }

    private void runForLoadedOrigin(final Runnable action) {
        // Bridge methods are called off the UI thread, so the check and the action are posted to
        // the main looper. getUrl is read inside the posted task, so the check sees whichever page
        // is current when the action runs.
        new Handler(getContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isLoadedOrigin(getUrl())) {
                    action.run();
                } else {
                    Log.w(TAG, "Ignoring bridge call from unexpected page origin");
                }
            }
        });
    }

    public class TFJavascriptInterface {
        @JavascriptInterface
        public void openAuthWindow(final String data) {
            runForLoadedOrigin(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject payload = new JSONObject(data);
                        // getString throws JSONException when url is absent, and the catch below
                        // logs it without opening anything.
                        String url = payload.getString("url");

                        // create intent with the share menu turned off
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
                        CustomTabsIntent customTabsIntent = builder.build();
                        Intent intent = customTabsIntent.intent;
                        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false);
                        // The redirect parameter is joined with '&', so the page-supplied url must
                        // already carry a query string. The store key fills the part after the
                        // custom scheme.
                        intent.setData(Uri.parse(url + "&appLinkRedirectUrl=true-fit-auth://" + ZaldeNex.getStoreKey()));
                        ContextCompat.startActivity(getContext(), intent, customTabsIntent.startAnimationBundle);
                    } catch (JSONException e) {
                        Log.e(TAG, e.getLocalizedMessage());
                    }
                }
            });
        }

        @JavascriptInterface
        public void userTokenReceived(final String data) {
            runForLoadedOrigin(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject payload = new JSONObject(data);

                        // isNull is true both for a missing key and for a JSON null, so either
                        // case leaves token null.
                        String token = payload.isNull("value") ? null : payload.getString("value");

                        if (token != null) {
                            Log.d(TAG, "Received new token");
                            ZaldeNex.__internalSetToken(token);
                        } else {
                            Log.d(TAG, "Error: Unable to set token because data was null/empty");
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, e.getLocalizedMessage());
                    }

                    // This broadcast is sent even when no token was stored or the JSON failed to
                    // parse, so receivers cannot assume the token changed.
                    Intent intent = new Intent("tfc-token-updated-from-tfp-app-event");
                    LocalBroadcastManager.getInstance(getContext().getApplicationContext()).sendBroadcast(intent);
                }
            });
        }

        @JavascriptInterface
        public void closeWebView() {
            if (mActionListener != null) {
                // The bridge thread is not the UI thread, so close is posted to the main looper of
                // the context held by ZaldeNex.
                new Handler(ZaldeNex.getContext().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mActionListener.close();
                    }
                });

            }
        }

        @JavascriptInterface
        public void refreshWidget() {
            // Sent straight from the bridge thread. LocalBroadcastManager delivers to receivers
            // later, on the main thread.
            Intent intent = new Intent("tfc-refresh-widget-event");
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).sendBroadcast(intent);
        }
    }

    public void setURL(String url) {
        mUrlToLoad = url;
    }

    /**
     * Encodes the value as UTF-8 and replaces any earlier one. The catch is reachable only if
     * UTF-8 were unsupported.
     */
    public void setAvailableSizes(String sizes) {
        if (sizes != null && !sizes.isEmpty()) {
            try {
                availableSizesQueryParam = "&availableSizes=" + URLEncoder.encode(sizes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }
    }

    public void setColor(String color){
        if (color != null && !color.isEmpty()) {
            try {
                colorQueryParam = "&colorId=" + URLEncoder.encode(color, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Called on the main thread when the page invokes closeWebView, provided a listener has been
     * set.
     */
    public interface OnTFWebActionListener {
        void close();
    }

    public void setActionListener(OnTFWebActionListener listener) {
        mActionListener = listener;
    }
}
