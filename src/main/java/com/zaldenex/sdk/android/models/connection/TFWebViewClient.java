/*
 * Drives page loads in a WebView: a progress dialog is shown when a page starts and dismissed when
 * it finishes. On the first finished page, a script is injected that hooks page events to a global
 * Android object. Every non-null navigation is sent to an external app instead of the WebView.
 */
package com.zaldenex.sdk.android.models.connection;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldenex.sdk.android.R;

public class TFWebViewClient extends WebViewClient {

    private String TAG = "TFWebViewClient";
    private Context mContext;
    private ProgressDialog mProgressDialog;
    /**
     * Set after the first finished page and never reset, so the event script is injected at most
     * once for each client instance.
     */
    private boolean isRegistered = false;

    public TFWebViewClient(Context context) {
        mContext = context;
        mProgressDialog = new ProgressDialog(context);
    }

    private String getJSClosure(){

        // Each handler calls a method on a global object named Android, so the WebView must expose
        // such an object for these events to reach the app; most handlers pass their data as a
        // JSON string, while usersettings passes it unchanged.
        return "tfc.event('close', function() { Android.closeWebView(); });" +
                "tfc.event('addtobag', function(data) { var json = JSON.stringify(data); Android.addToBag(json); });" +
                "tfc.event('discoveryrecommendationclicked', function(data) { var json = JSON.stringify(data); Android.discoveryRecClicked(json) });" +
                "tfc.event('usersettings', function(data) { Android.userSettingsReceived(data); });" +
                "tfc.event('usertoken', function(data) { var json = JSON.stringify(data); Android.userTokenReceived(json); });";
    }

    /**
     * Lets the host dismiss the dialog, which belongs to the constructor's context, before that
     * window goes away; a dialog that is not showing is left alone.
     */
    public void dismissDialog(){
        Dialog dialog = mProgressDialog;
        if(dialog != null && dialog.isShowing()){
            Log.d(TAG, "Dismissing ProgressDialog to prevent window-leak crash.");
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if(mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Register the JavaScript event handlers only once
        if (!isRegistered) {
            view.evaluateJavascript(getJSClosure(), null);
            isRegistered = true;
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Shown only if not already showing, so several page starts before a finish leave a single
        // dialog.
        if(!mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(mContext.getResources().getString(R.string.progress_loading));
            mProgressDialog.show();
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null) {
            // Every non-null URL, including links inside the page, opens in an external activity
            // and never in this WebView. If no app can handle the URL, it is logged and ignored.
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "No activity found to handle URL", e);
            }
            return true;
        } else {
            // Returning false leaves a null URL to the WebView's default handling.
            return false;
        }
    }
}
