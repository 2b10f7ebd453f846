package com.raltevo.android.vhbuildertools.tracking

import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Keeps the all-reviews screen's current star rating filters and sort options, and scrolls its
 * list back to the header.
 */
class ReviewTracker {

    var selectedStarRatings: List<Int> = emptyList()
        private set

    var selectedSorts: List<String?> = emptyList()
        private set

    fun setFilters(starRatings: List<Int>, sorts: List<String?>) {
        // Copies, so later changes to the screen's own lists do not show here.
        selectedStarRatings = starRatings.toList()
        selectedSorts = sorts.toList()
    }

    fun setSorts(sorts: List<String?>) {
        selectedSorts = sorts.toList()
    }

    /**
     * Scrolls so that the header's top is the first thing shown; nothing moves while the list
     * is already above it.
     */
    fun scrollWithMinimumHeader(scrollView: NestedScrollView, header: View) {
        if (scrollView.scrollY > header.top) {
            scrollView.smoothScrollTo(0, header.top)
        }
    }
}
