// Stand-in for com.google.maps.android:maps-compose (not served by the registry): a map applier's
// node for one listener; made with the map, a setter (such as GoogleMap::setOnMapClickListener)
// and the listener, it attaches the listener to the map through that setter.
package com.google.maps.android.compose;

import com.google.android.gms.maps.GoogleMap;
import kotlin.jvm.functions.Function2;

public final class MapListenerNode<L> {
    public MapListenerNode(GoogleMap map, Function2<? super GoogleMap, ? super L, ?> setter, L listener) {
        setter.invoke(map, listener);
    }
}
