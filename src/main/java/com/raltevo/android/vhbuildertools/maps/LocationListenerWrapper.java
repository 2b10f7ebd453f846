/*
 * Extends LocationListenerStub and holds the supplied LocationListener in a public final field.
 */
package com.raltevo.android.vhbuildertools.maps;

import com.raltevo.android.vhbuildertools.internal.LocationListenerStub;

public final class LocationListenerWrapper extends LocationListenerStub {
    public final LocationListener listener;

    public LocationListenerWrapper(Result result, LocationListener locationListener) {
        this.listener = locationListener;
    }
}
