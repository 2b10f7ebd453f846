package com.raltevo.android.vhbuildertools.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * On each resume the toolbar is hidden when the home search bar (HomeSearchFlagCheck) is shown in
 * its place.
 */
class HomeLifecycleObserver(
    private val viewModel: HomeFragment,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (viewModel.binding.composeView.visibility == View.VISIBLE) {
                viewModel.getMainActivity()?.setToolbarVisible(false)
            }
        }
    }

}
