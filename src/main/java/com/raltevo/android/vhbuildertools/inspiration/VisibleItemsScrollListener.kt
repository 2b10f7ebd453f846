/*
 * On every scroll, reads the range of fully visible rows from the list's layout manager and passes
 * it to the fragment's InspirationViewModel, which decides which rows to track.
 */
package com.raltevo.android.vhbuildertools.inspiration

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.carousel.HomeViewState

class VisibleItemsScrollListener(val fragment: ProductListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, leftrRight: Int, upDown: Int) {
        super.onScrolled(recyclerView, leftrRight, upDown)
        // Throws ClassCastException unless the list uses a LinearLayoutManager.
        val layoutManager = (recyclerView.getLayoutManager() as LinearLayoutManager)
        val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // Scans children from the first to the last for the first fully visible one, or -1 when
        // there is none.
        val firstPartiallyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Both values are -1 when no row is fully visible, and the view model ignores that range.
        fragment.inspirationViewModel.winViewState(
            HomeViewState(
                firstPartiallyVisibleItemPosition = firstPartiallyVisibleItemPosition,
                lastCompletelyVisibleItemPosition = lastCompletelyVisibleItemPosition
            )
        )
    }
}
