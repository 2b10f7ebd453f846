package com.raltevo.android.vhbuildertools.eh;

/**
 * Callbacks from a connection event.
 */
public interface ConnectionCallbacks {
    /**
     * Called when a connection has been established.
     */

    void onConnected();
    /**
     * Called when a connection is interrupted.
     *
     * @param i Reason code
     */

    void onConnectionSuspended(int i);
}
