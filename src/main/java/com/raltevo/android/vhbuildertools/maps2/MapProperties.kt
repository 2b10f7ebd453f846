/*
 * Holds one set of map display settings as an immutable value. equals, hashCode and toString are
 * written by hand, and all three cover the same nine constructor properties. As a result, two
 * instances built from the same arguments compare equal, hash alike and print alike. A changed
 * setting is expressed by building a new instance, because no property can be reassigned.
 */
package com.raltevo.android.vhbuildertools.maps2

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import java.util.Objects

/**
 * When no arguments are given, building, indoor, my-location and traffic layers are all off, there
 * are no camera bounds and no style, the type is MapType.NORMAL and zoom runs from 3.0 to 21.0.
 */
public class MapProperties(
    public val isBuildingEnabled: Boolean = false,
    public val isIndoorEnabled: Boolean = false,
    public val isMyLocationEnabled: Boolean = false,
    public val isTrafficEnabled: Boolean = false,
    public val latLngBoundsForCameraTarget: LatLngBounds? = null,
    public val mapStyleOptions: MapStyleOptions? = null,
    public val mapType: MapType = MapType.NORMAL,
    public val maxZoomPreference: Float = 21.0f,
    public val minZoomPreference: Float = 3.0f
) {
    override fun equals(other: Any?): Boolean {
        // A null argument or any type other than MapProperties gives false. Subclasses are
        // accepted, because the check is an is-test.
        if (other !is MapProperties) return false

        // Properties are compared one by one and the check stops at the first difference.
        // LatLngBounds and MapStyleOptions use their own equals, and when both sides are null they
        // count as equal.
        return isBuildingEnabled == other.isBuildingEnabled &&
            isIndoorEnabled == other.isIndoorEnabled &&
            isMyLocationEnabled == other.isMyLocationEnabled &&
            isTrafficEnabled == other.isTrafficEnabled &&
            latLngBoundsForCameraTarget == other.latLngBoundsForCameraTarget &&
            mapStyleOptions == other.mapStyleOptions &&
            mapType == other.mapType &&
            maxZoomPreference == other.maxZoomPreference &&
            minZoomPreference == other.minZoomPreference
    }

    /**
     * Objects.hash boxes the nine values into an array and hashes them in this order, with a null
     * bounds or style counting as 0. It uses the same properties as equals.
     */
    override fun hashCode(): Int = Objects.hash(
        isBuildingEnabled,
        isIndoorEnabled,
        isMyLocationEnabled,
        isTrafficEnabled,
        latLngBoundsForCameraTarget,
        mapStyleOptions,
        mapType,
        maxZoomPreference,
        minZoomPreference
    )

    /**
     * Each property is printed with its name, and nested values use their own toString. For
     * example, a default instance prints mapType=NORMAL, maxZoomPreference=21.0 and
     * minZoomPreference=3.0.
     */
    override fun toString(): String =
        "MapProperties(" +
            "isBuildingEnabled=$isBuildingEnabled" +
            ", isIndoorEnabled=$isIndoorEnabled" +
            ", isMyLocationEnabled=$isMyLocationEnabled" +
            ", isTrafficEnabled=$isTrafficEnabled" +
            ", latLngBoundsForCameraTarget=$latLngBoundsForCameraTarget" +
            ", mapStyleOptions=$mapStyleOptions" +
            ", mapType=$mapType" +
            ", maxZoomPreference=$maxZoomPreference" +
            ", minZoomPreference=$minZoomPreference" +
            ")"
}
