/*
 * Callback that receives a Result through its single method, onResult.
 */
package com.raltevo.android.vhbuildertools.maps;

public interface ResultCallback {
    void onResult(Result result);
}
