/*
 * Connects the view model's visible-state flow to the given lifecycle and passes each state to an
 * AdapterListCollector.
 */
package com.raltevo.android.vhbuildertools.carousel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

/** Collects the visible state while the lifecycle is resumed. */
class LifecycleResumedLambda(
    private val viewModel: HomeFeedViewModel,
    private val lifecycle: Lifecycle,
    private val adapter: HomeFeedAdapter
) {
    suspend operator fun invoke() {
        // Collection is cancelled when the lifecycle drops below RESUMED and starts again when it
        // returns.
        val resumedFlow = viewModel.visibleStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        resumedFlow.collect(AdapterListCollector(viewModel, adapter))
    }
}
