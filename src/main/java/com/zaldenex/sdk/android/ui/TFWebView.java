/*
 * Hosts web content with JavaScript turned on and exposes a bridge object to the page under the
 * name Android. Callers set a base URL and optional color, sizes and style, then call load(),
 * which appends the user-settings query from TFUserSettingsManager and the encoded fragments to
 * the URL. The page calls back through TFJavascriptInterface to add items to a bag, close the
 * view, open a product page or hand over user settings and a token; listener and discovery
 * callbacks are posted to the main thread.
 */
package com.zaldenex.sdk.android.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zaldenex.sdk.android.ZaldeNex;
import com.zaldenex.sdk.android.models.connection.TFUserSettingsManager;
import com.zaldenex.sdk.android.models.connection.TFWebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TFWebView extends WebView implements TFWebViewInterface {
    /**
     * Receives the page's add-to-bag and close requests on the main thread.
     */
    public interface OnTFWebActionListener {
        void addToBag(String color, String size, String style);

        void close();
    }

    private final String TAG = "TFWebView";
    private String mUrlToLoad = "";
    private Context mContext;
    private OnTFWebActionListener mActionListener;
    private TFWebViewClient client;
    /**
     * Each query fragment is either empty or a complete "&name=value" piece, so load() can
     * concatenate them directly.
     */
    private String styleQueryParam = "";
    private String availableSizesQueryParam = "";
    private String colorQueryParam = "";

    public TFWebView(Context context) {
        super(context);
        mContext = context;
        init(null, 0);
    }

    public TFWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs, 0);
    }

    public TFWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The client is kept so onDetachedFromWindow can dismiss its dialog.
        client = new TFWebViewClient(mContext);
        this.setWebViewClient(client);
        this.getSettings().setJavaScriptEnabled(true);
        // Exposes TFJavascriptInterface to page scripts as window.Android; only its
        // @JavascriptInterface methods are callable.
        this.addJavascriptInterface(new TFJavascriptInterface(), "Android");
    }

    public String getUrlToLoad() {
        return mUrlToLoad;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        client.dismissDialog();
    }

    public void setActionListener(OnTFWebActionListener listener) {
        mActionListener = listener;
    }

    public void setAvailableSizes(String sizes) {
        // Null or empty input is ignored and keeps the previous fragment, so a value once set
        // cannot be cleared through these setters.
        if (sizes != null && !sizes.isEmpty()) {
            try {
                // URL-encoding as UTF-8 means spaces and reserved characters such as & in the
                // value cannot break the query.
                availableSizesQueryParam = "&availableSizes=" + URLEncoder.encode(sizes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }
    }

    public void setColor(String color) {
        if (color != null && !color.isEmpty()) {
            try {
                colorQueryParam = "&colorId=" + URLEncoder.encode(color, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }
    }

    public void setStyle(String style) {
        if (style != null && !style.isEmpty()) {
            try {
                styleQueryParam = "&style=" + URLEncoder.encode(style, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }
    }

    public void setURL(String url) {
        mUrlToLoad = url;
    }

    /**
     * Sets color and sizes, then loads; style keeps whatever setStyle stored earlier.
     */
    public void load(String color, String availableSizes) {
        setColor(color);
        setAvailableSizes(availableSizes);

        load();
    }

    @Override
    public void load() {
        // Order is settings, color, sizes, style: with "&colorId=red" and "&style=A1" set, the URL
        // is base + settings + "&colorId=red&style=A1". No separator is added between the base URL
        // and the settings fragment.
        String query = TFUserSettingsManager.getUserSettingsQueryParam() + colorQueryParam + availableSizesQueryParam + styleQueryParam;
        loadUrl(mUrlToLoad + query);
    }

    public class TFJavascriptInterface {
        @JavascriptInterface
        public void addToBag(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                String productColor = jsonObject.has("color") ? jsonObject.getString("color") : "";
                String productSize = jsonObject.has("size") ? jsonObject.getString("size") : "";
                String productStyle = jsonObject.has("style") ? jsonObject.getString("style") : "";

                // With no listener set, nothing is posted and the request is dropped silently.
                if (mActionListener != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (productSize.isEmpty()) {
                                Log.e(TAG, "No size provide. Unable to Add to Bag");
                            } else {
                                if (productStyle.isEmpty()) {
                                    Log.e(TAG, "No style provided. Unable to Add to Bag");
                                } else
                                    mActionListener.addToBag(productColor, productSize, productStyle);
                            }
                        }
                    });
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }

        @JavascriptInterface
        public void closeWebView() {
            if (mActionListener != null) {
                // Posts to the main looper of the SDK's stored context, so close() runs on the
                // main thread.
                new Handler(ZaldeNex.getContext().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mActionListener.close();
                    }
                });
            }
        }

        @JavascriptInterface
        public void discoveryRecClicked(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                String style = jsonObject.has("style") ? jsonObject.getString("style") : "";
                final String color = jsonObject.has("color") ? jsonObject.getString("color") : null;
                final String productUrl = jsonObject.has("productUrl") ? jsonObject.getString("productUrl") : "";

                if (!style.isEmpty() && !productUrl.isEmpty()) {
                    // Discovery support is checked here on the bridge thread and fetched again
                    // inside the posted runnable.
                    if (ZaldeNex.getDiscoverySupport() != null) {
                        new Handler(ZaldeNex.getContext().getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ZaldeNex.getDiscoverySupport().goToProductPage(style, color, productUrl);
                            }
                        });
                    } else {
                        Log.e(TAG, "TFDiscoverySupport must be setup by calling TF.setupDiscovery(TFDiscoverySupport) and overriding the `goToProductPage` method.");
                    }
                } else {
                    Log.d(TAG, "Required field for goToProductPage callback was missing");
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }

        @JavascriptInterface
        public void userSettingsReceived(String settings) {
            if (settings != null && !settings.isEmpty()) {
                TFUserSettingsManager.setUserSettings(settings);
            } else {
                Log.d(TAG, "Error: Unable to set userSettings because data was null/empty");
            }
        }

        @JavascriptInterface
        public void userTokenReceived(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                // isNull is true for both a missing key and a JSON null, so only those two cases
                // are rejected; any string, even an empty one, is passed on.
                String token = jsonObject.isNull("value") ? null : jsonObject.getString("value");
                if (token != null) {
                    ZaldeNex.__internalSetToken(token);
                } else {
                    Log.d(TAG, "Error: Unable to set token because data was null/empty");
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }
    }
}
