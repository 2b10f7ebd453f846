// Stand-in for com.google.maps.android:maps-compose (not served by the registry): MarkerState with
// the members the app uses and the library's names.
package com.google.maps.android.compose;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerState {
    private LatLng position;

    public MarkerState(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
