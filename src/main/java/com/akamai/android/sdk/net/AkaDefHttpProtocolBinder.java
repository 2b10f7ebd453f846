package com.akamai.android.sdk.net;

/**
 * Binds the SDK's measuring http/https handler. This build binds none (the app's requests go
 * through OkHttp, and a JVM takes only one URLStreamHandlerFactory), so init reports false.
 */
public class AkaDefHttpProtocolBinder {
    public static boolean init() {
        return false;
    }
}
