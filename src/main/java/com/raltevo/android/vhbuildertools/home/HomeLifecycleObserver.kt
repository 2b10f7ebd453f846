package com.raltevo.android.vhbuildertools.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * On each resume, updateHeader(false) is called only when A() returns true.
 */
class HomeLifecycleObserver(
    private val viewModel: HomeFragment,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (viewModel.A()) {
                viewModel.getMainActivity()?.updateHeader(false)
            }
        }
    }

}
