/*
 * A singleton two-argument function that assigns its second argument to the state's
 * layoutDirection on every call and overwrites the earlier value. It can be passed wherever a
 * (MapPropertiesState, m) -> Unit function is expected.
 */
package com.raltevo.android.vhbuildertools.maps2

import com.raltevo.android.vhbuildertools.dimension.m

/**
 * Stores the given value in [MapPropertiesState.layoutDirection].
 */
object MapTypeSetter : Function2<MapPropertiesState, m, Unit> {
    override fun invoke(state: MapPropertiesState, layoutDirection: m) {
        state.layoutDirection = layoutDirection
    }
}
