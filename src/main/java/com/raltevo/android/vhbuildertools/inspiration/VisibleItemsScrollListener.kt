package com.raltevo.android.vhbuildertools.inspiration

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.carousel.HomeViewState

class VisibleItemsScrollListener(val fragment: ProductListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, leftrRight: Int, upDown: Int) {
        super.onScrolled(recyclerView, leftrRight, upDown)
        val layoutManager = (recyclerView.getLayoutManager() as LinearLayoutManager)
        val scrollIndex = ProductListFragment.Companion.scrollIndex
        // Last fully visible adapter position, or -1 when none.
        val lastCompletelyVisibleItemPosition = layoutManager.O0()
        // Scans children from the first to the last and returns the first that is at least partly
        // visible, or null when nothing is.
        val firstView = layoutManager.R0(0, layoutManager.v(), true, false)
        val firstPartiallyVisibleItemPosition = if (firstView != null)
            RecyclerView.LayoutManager.I(firstView) else -1
        // Every scroll callback pushes a fresh state; the view model filters invalid ranges before
        // using it.
        fragment.viewModel.winViewState(
            HomeViewState(
                firstPartiallyVisibleItemPosition = firstPartiallyVisibleItemPosition,
                lastCompletelyVisibleItemPosition = lastCompletelyVisibleItemPosition
            )
        )
    }
}
