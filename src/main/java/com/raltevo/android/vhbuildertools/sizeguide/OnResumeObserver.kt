/*
 * Lifecycle observer that ignores every event except ON_RESUME, on which it calls the given
 * function.
 */
package com.raltevo.android.vhbuildertools.sizeguide

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OnResumeObserver(private val onResume: () -> Unit) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == Lifecycle.Event.ON_RESUME) onResume()
    }
}
