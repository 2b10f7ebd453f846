/*
 * Fetches a URL as a string with an HTTP GET and hands the outcome to a completion callback. The
 * callback is stored on the loader so that the response handler built from this instance can reach
 * it.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.text.TextUtils;

import com.zalbetia.digital.mobilesdk.j4;

public class UrlLoader {

    public final HttpClient requester;
    public final String url;
    public AnalyticsCallback2 callback;

    public UrlLoader(HttpClient requester, String url) {
        this.requester = requester;
        this.url = url;
    }

    public final void load(AnalyticsCallback2 callback) {
        // A later call to load replaces the stored callback.
        this.callback = callback;
        // Nothing to fetch: report an empty result right away.
        if (TextUtils.isEmpty(url)) {
            if (this.callback != null) {
                this.callback.onComplete(null);
            }
            return;
        }
        // The timeout is read from shared configuration on each call.
        int timeout = j4.h().c.a.a;
        UrlResponseCallback responseCallback = new UrlResponseCallback(this);
        requester.request(HttpClient.ResponseType.String, HttpRequest.Method.GET, url, null, null, null, timeout, responseCallback);
    }
}
