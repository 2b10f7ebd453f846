package com.zaldenex.sdk.android.ui;

import android.webkit.WebViewClient;

/**
 * The WebViewClient TfpAppWebView loads its pages with, so links open inside the view instead of
 * a browser.
 */
public class TfpAppWebViewClient extends WebViewClient {
}
