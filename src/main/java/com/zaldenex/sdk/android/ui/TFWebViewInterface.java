/*
 * Declares the single load() call shared by TFWebView and the do-nothing TFWebViewEmpty.
 */
package com.zaldenex.sdk.android.ui;

public interface TFWebViewInterface {
    void load();
}
