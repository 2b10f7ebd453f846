/*
 * Snapshot the review sheets render: filter type, response, reviews to list, selected ratings and
 * sort option. As a data class it compares by value.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

data class ReviewsUiState(
    @JvmField val type: ReviewFilter,
    @JvmField val reviewData: DisplayReviewResponse,
    @JvmField val productReviews: List<ProductReview>,
    @JvmField val ratingsSelected: List<Int>,
    @JvmField val ratingsSelectedSortOption: SortOption
)
