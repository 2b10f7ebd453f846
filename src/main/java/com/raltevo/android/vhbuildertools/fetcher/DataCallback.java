/*
 * Receives one fetch outcome: the opened data, or the exception that stopped it.
 */
package com.raltevo.android.vhbuildertools.fetcher;

public interface DataCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
