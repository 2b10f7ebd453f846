package com.raltevo.android.vhbuildertools.carousel

/** Publishes the given visible state to the view model's state flow. */
class VisibleStateUpdateLambda(
    private val viewModel: HomeFeedViewModel,
    private val visibleState: HomeViewState
) {
    /**
     * Suspends until the flow accepts the state, so it has to run from a coroutine.
     */
    suspend operator fun invoke() { viewModel.visibleStateFlow.emit(visibleState) }
}
