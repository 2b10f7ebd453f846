// Stand-in for com.google.maps.android:maps-compose (not served by the registry): what a composed
// MapView keeps in its tag (the library's MapTagData), so its release can undo its callbacks.
package com.google.maps.android.compose;

import android.content.ComponentCallbacks;

public final class MapTagData {
    private final ComponentCallbacks componentCallbacks;
    private final MapLifecycleEventObserver lifecycleObserver;

    public MapTagData(ComponentCallbacks componentCallbacks, MapLifecycleEventObserver lifecycleObserver) {
        this.componentCallbacks = componentCallbacks;
        this.lifecycleObserver = lifecycleObserver;
    }

    public ComponentCallbacks getComponentCallbacks() {
        return componentCallbacks;
    }

    public MapLifecycleEventObserver getLifecycleObserver() {
        return lifecycleObserver;
    }
}
