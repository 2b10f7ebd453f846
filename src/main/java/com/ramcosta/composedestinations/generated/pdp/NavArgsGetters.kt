package com.ramcosta.composedestinations.generated.pdp

import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.legacysizeguide.ReviewsBottomSheetDestination
import com.raltevo.android.vhbuildertools.reviewsort.ReviewResponseHolder

/**
 * Reads a pdp destination's navigation arguments from a saved state handle, picked by the
 * arguments class.
 */
@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    return when (argsClass) {
        ReviewResponseHolder::class.java -> ReviewsBottomSheetDestination.argsFrom(argsContainer) as T
        else -> error("Class ${argsClass} is not a navigation arguments class!")
    }
}
