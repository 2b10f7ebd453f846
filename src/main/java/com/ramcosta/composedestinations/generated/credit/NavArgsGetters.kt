package com.ramcosta.composedestinations.generated.credit

import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.credit2.CreditApplicationStepTwoArgs
import com.raltevo.android.vhbuildertools.credit4.CreditApplicationStepTwoScreenDestination

/**
 * Reads the navigation arguments of type T from a saved state handle.
 */
inline fun <reified T> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)

/**
 * Reads a credit destination's navigation arguments from a saved state handle, picked by the
 * arguments class.
 */
@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    return when (argsClass) {
        CreditApplicationStepTwoArgs::class.java -> CreditApplicationStepTwoScreenDestination.argsFrom(argsContainer) as T
        else -> error("Class ${argsClass} is not a navigation arguments class!")
    }
}
