package com.raltevo.android.vhbuildertools.cache

import com.raltevo.android.vhbuildertools.reviewsort.ReviewsViewModel

/**
 * Toggles a star-rating filter on the reviews list and re-filters it (CallbackDispatcher kind 10;
 * the body stands in ReviewsViewModel.onFilterClick).
 */
class ReviewRatingFilterToggle(val captured: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (captured as ReviewsViewModel).onFilterClick(p1 as Int)
    }
}
