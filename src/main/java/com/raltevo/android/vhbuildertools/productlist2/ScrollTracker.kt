package com.raltevo.android.vhbuildertools.productlist2

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class ScrollTracker(@JvmField val total: Ref.IntRef, @JvmField val fragment: ProductListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        // Running sum of vertical scroll; the IntRef is shared, so it must be reset by its owner
        // when the list is reset.
        total.element += dy

        val layoutManager = recyclerView.layoutManager
        // Null when no layout manager is set; the checks below then fall back to fixed thresholds.
        val halfScreenHeight = if (layoutManager != null) layoutManager.height / 2 else null

        // Scrolling down past half the height shrinks the footer buttons to their icons; any
        // upward scroll or scroll within the threshold extends them again.
        if (dy >= 0 && total.element > (halfScreenHeight ?: 0)) {
            if (dy > 0 && total.element >= (halfScreenHeight ?: 1)) {
                fragment.binding.footer.btnFilterPage.shrink()
                fragment.binding.footer.btnSortPage.shrink()
            }
        } else {
            fragment.binding.footer.btnFilterPage.extend()
            fragment.binding.footer.btnSortPage.extend()
        }

        super.onScrolled(recyclerView, dx, dy)

        // Refresh the sticky promo once the list moved more than 100px since the last refresh
        if (fragment.viewModel.isFirstLoad && fragment.viewModel.hasResults) {
            // Example: last refresh at 200 and total now 350 differ by 150, so the promo refreshes
            // and 350 becomes the new mark.
            if (abs(total.element - fragment.viewModel.pageSize) > 100) {
                fragment.viewModel.pageSize = total.element
                fragment.updateStickyPromo()
            }
        } else {
            // When not in first load with results, any scroll clears the loading state.
            fragment.viewModel.loadingState.setValue(false)
        }
    }
}
