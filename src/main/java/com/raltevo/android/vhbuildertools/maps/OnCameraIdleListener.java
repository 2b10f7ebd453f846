/*
 * Callback with a single no-argument method, onCameraIdle, that returns nothing.
 */
package com.raltevo.android.vhbuildertools.maps;

public interface OnCameraIdleListener {
    void onCameraIdle();
}
