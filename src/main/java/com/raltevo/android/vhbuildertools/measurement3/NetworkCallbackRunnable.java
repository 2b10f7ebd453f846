/*
 * Runnable that carries the outcome of a network request, namely URL, status code, error, body and
 * response headers, and hands it to a ResponseListener when run.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import java.util.List;
import java.util.Map;

public final class NetworkCallbackRunnable implements Runnable {
    public final byte[] body;
    public final int statusCode;
    public final String url;
    public final ResponseListener listener;
    public final Throwable error;
    public final Map headers;

    /**
     * Public entry point; the marker argument is ignored and the other values go unchanged to the
     * private constructor.
     */
    public NetworkCallbackRunnable(String url, ResponseListener responseListener, int statusCode, Throwable error, byte[] body, Map headers, ConstructorMarker marker) {
        this(url, responseListener, statusCode, error, body, headers);
    }

    private NetworkCallbackRunnable(String url, ResponseListener responseListener, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        // The listener goes through Preconditions.checkNotNull before being stored; the other
        // values are stored as given, null included.
        Preconditions.checkNotNull(responseListener);
        this.listener = responseListener;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.url = url;
        this.headers = headers;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Passes the stored values in the order url, status, error, body, headers.
        this.listener.onResponse(this.url, this.statusCode, this.error, this.body, this.headers);
    }
}
