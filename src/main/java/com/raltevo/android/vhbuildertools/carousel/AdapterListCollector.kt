package com.raltevo.android.vhbuildertools.carousel

import kotlinx.coroutines.flow.FlowCollector

/** Passes each visible state, together with the adapter's current list, to the view model. */
class AdapterListCollector(
    private val viewModel: HomeFeedViewModel,
    private val adapter: HomeFeedAdapter
) : FlowCollector<HomeViewState> {
    override suspend fun emit(value: HomeViewState) {
        // States are passed on only while this is the first load; later emissions are dropped.
        if (viewModel.isFirstLoad) {
            viewModel.updateVisibleRange(value, adapter.listDiffer.currentList)
        }
    }
}
