/*
 * Callback with an error path (code and message) and a success path (any result).
 */
package com.raltevo.android.vhbuildertools.deeplink;

public interface ResultCallback {
    void onError(int code, String message);

    void onSuccess(Object result);
}
