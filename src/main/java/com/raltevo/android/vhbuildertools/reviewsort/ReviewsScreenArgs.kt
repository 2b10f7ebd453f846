/*
 * Holds a review response together with the selected ratings and the chosen sort option.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

class ReviewsScreenArgs(
    val displayReviewResponse: DisplayReviewResponse,
    val selectedRatings: IntArray,
    val selectedSortOption: SortOption,
)
