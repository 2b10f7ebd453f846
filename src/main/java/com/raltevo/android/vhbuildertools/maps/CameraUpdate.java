/*
 * Wraps a camera-update delegate returned over binder; the constructor checks the delegate for
 * null, so a stored delegate is never null.
 */
package com.raltevo.android.vhbuildertools.maps;

import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.raltevo.android.vhbuildertools.dynamic.ICameraUpdateDelegate;

public final class CameraUpdate {
    public final ICameraUpdateDelegate delegate;

    public CameraUpdate(ICameraUpdateDelegate iCameraUpdateDelegate) {
        Preconditions.checkNotNull(iCameraUpdateDelegate);
        this.delegate = iCameraUpdateDelegate;
    }
}
