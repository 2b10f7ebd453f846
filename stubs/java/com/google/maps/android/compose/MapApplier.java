// Stand-in for com.google.maps.android:maps-compose (not served by the registry): the applier a
// composed map's nodes are put on, with the members the app uses: the GoogleMap it drives and the
// nodes (markers, listeners) it holds.
package com.google.maps.android.compose;

import com.google.android.gms.maps.GoogleMap;
import java.util.ArrayList;
import java.util.List;

public final class MapApplier {
    private final GoogleMap map;
    private final List<Object> nodes = new ArrayList<>();

    public MapApplier(GoogleMap map) {
        this.map = map;
    }

    public GoogleMap getMap() {
        return map;
    }

    public List<Object> getNodes() {
        return nodes;
    }
}
