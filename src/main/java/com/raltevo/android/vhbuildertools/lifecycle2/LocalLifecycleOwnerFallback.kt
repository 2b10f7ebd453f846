/*
 * A function object that never returns: calling it throws IllegalStateException saying
 * LocalLifecycleOwner is absent.
 */
package com.raltevo.android.vhbuildertools.lifecycle2

internal object LocalLifecycleOwnerFallback: () -> Nothing {

    override fun invoke(): Nothing {
        throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
    }
}
