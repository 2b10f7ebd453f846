/*
 * Extends CameraListenerStub and holds the supplied CameraListener in a public final field.
 */
package com.raltevo.android.vhbuildertools.maps;

import com.raltevo.android.vhbuildertools.internal.CameraListenerStub;

public final class CameraListenerWrapper extends CameraListenerStub {
    public final CameraListener listener;

    public CameraListenerWrapper(Result result, CameraListener cameraListener) {
        this.listener = cameraListener;
    }
}
