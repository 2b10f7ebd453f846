package com.raltevo.android.vhbuildertools.reviewsort

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

/**
 * Arguments of the review sort sheet: the reviews and the sort option chosen so far.
 */
data class ReviewWithSort(
    val displayReviewResponse: DisplayReviewResponse,
    val selectedSortOption: SortOption,
)
