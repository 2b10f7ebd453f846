/*
 * Wraps a placements session with nullable load timestamps and an optional font map that holds
 * typefaces weakly, so a lookup may yield null.
 */
package com.raltevo.android.vhbuildertools.model2

import android.graphics.Typeface
import java.lang.ref.WeakReference

data class WrappedPlacementExperienceModel(
    val placementExperienceModel: SessionModel.WithPlacements,
    val signalLoadStartTimestamp: Long?,
    val signalLoadCompleteTimestamp: Long?,
    val fontTypefaces: Map<String, WeakReference<Typeface?>>? = null
)
