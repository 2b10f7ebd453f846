package com.ramcosta.composedestinations.generated.account

import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuideDestination
import com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideArgs

/**
 * Reads the navigation arguments of type T from a saved state handle.
 */
inline fun <reified T> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)

/**
 * Reads an account destination's navigation arguments from a saved state handle, picked by the
 * arguments class. SizeGuideArgs come from the size guide destination's id and name.
 */
@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    return when (argsClass) {
        SizeGuideArgs::class.java -> SizeGuideDestination.argsFrom(argsContainer).let { SizeGuideArgs(it.sizeGuideId, it.sizeGuideName) } as T
        else -> error("Class ${argsClass} is not a navigation arguments class!")
    }
}
