// Stand-in for com.google.maps.android:maps-compose (not served by the registry): the library's
// MapLifecycleEventObserver, which drives a MapView through the lifecycle states it is moved to.
package com.google.maps.android.compose;

import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import com.google.android.gms.maps.MapView;

public final class MapLifecycleEventObserver {
    private final MapView mapView;
    private Lifecycle.State currentLifecycleState = Lifecycle.State.INITIALIZED;

    public MapLifecycleEventObserver(MapView mapView) {
        this.mapView = mapView;
    }

    public Lifecycle.State getCurrentLifecycleState() {
        return currentLifecycleState;
    }

    /** Steps the view up or down one state at a time until it reaches target. */
    public void moveToLifecycleState(Lifecycle.State target) {
        while (currentLifecycleState != target) {
            if (currentLifecycleState.compareTo(target) < 0) {
                switch (currentLifecycleState) {
                    case INITIALIZED: mapView.onCreate(new Bundle()); currentLifecycleState = Lifecycle.State.CREATED; break;
                    case CREATED: mapView.onStart(); currentLifecycleState = Lifecycle.State.STARTED; break;
                    default: mapView.onResume(); currentLifecycleState = Lifecycle.State.RESUMED; break;
                }
            } else {
                switch (currentLifecycleState) {
                    case RESUMED: mapView.onPause(); currentLifecycleState = Lifecycle.State.STARTED; break;
                    case STARTED: mapView.onStop(); currentLifecycleState = Lifecycle.State.CREATED; break;
                    case CREATED: mapView.onDestroy(); currentLifecycleState = Lifecycle.State.DESTROYED; break;
                    default: currentLifecycleState = target; break;
                }
            }
        }
    }
}
