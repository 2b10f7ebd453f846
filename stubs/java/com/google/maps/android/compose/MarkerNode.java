// Stand-in for com.google.maps.android:maps-compose (not served by the registry): a map applier's
// node for one marker, with the member the app uses: the Marker it stands for.
package com.google.maps.android.compose;

import com.google.android.gms.maps.model.Marker;

public final class MarkerNode {
    private final Marker marker;

    public MarkerNode(Marker marker) {
        this.marker = marker;
    }

    public Marker getMarker() {
        return marker;
    }
}
