/*
 * Attached by HomeFragment to its feed list; each onScrolled call reads positions from the
 * LinearLayoutManager and pushes them as a HomeViewState into the fragment's view model.
 */
package com.raltevo.android.vhbuildertools.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the range of completely visible items to the view model
 * whenever the list is scrolled.
 */
class ScrollListener(private val fragment: HomeFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        with(recyclerView.layoutManager as LinearLayoutManager) {
            val defaultIndex = HomeFragment.DEFAULT_INDEX
            val viewModel = fragment.viewModel

            // Both calls return RecyclerView.NO_POSITION (-1) when no item is fully on screen, and
            // that -1 is emitted unchanged.
            val startIndex = findFirstCompletelyVisibleItemPosition()

            val endIndex = findLastCompletelyVisibleItemPosition()

            // tryEmit does not suspend, so it can be called from this main-thread callback; its
            // result is ignored.
            viewModel.visibleStateFlow.tryEmit(
                HomeViewState(
                    firstPartiallyVisibleItemPosition = startIndex,
                    lastCompletelyVisibleItemPosition = endIndex
                )
            )
        }
    }
}
