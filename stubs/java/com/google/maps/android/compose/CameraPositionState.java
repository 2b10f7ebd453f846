// Stand-in for com.google.maps.android:maps-compose (not served by the registry): CameraPositionState
// with the members the app uses and the library's names. Setting a position before a map is
// attached keeps it until one is; with a map it moves that map's camera.
package com.google.maps.android.compose;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

public final class CameraPositionState {
    private final Object lock = new Object();
    private CameraPosition rawPosition;
    private GoogleMap map;

    public CameraPositionState(CameraPosition position) {
        this.rawPosition = position;
    }

    public CameraPosition getPosition() {
        synchronized (lock) {
            return map == null ? rawPosition : map.getCameraPosition();
        }
    }

    public void setPosition(CameraPosition value) {
        synchronized (lock) {
            if (map == null) {
                rawPosition = value;
            } else {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(value));
            }
        }
    }
}
