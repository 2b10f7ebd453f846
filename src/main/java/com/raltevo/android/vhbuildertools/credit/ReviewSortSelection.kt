package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.legacysizeguide.ReadAllReviewsBottomSheetDestination
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsViewModel
import com.raltevo.android.vhbuildertools.reviewsort.SortOption
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

/**
 * Sort option picked on the review sort sheet: opens all reviews
 * with that sort; firstValue is the DestinationsNavigator, secondValue the ReviewsViewModel.
 */
class ReviewSortSelection(
    val firstValue: Any?,
    val secondValue: Any?,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val option = p as SortOption
        val vm = secondValue as ReviewsViewModel
        val review: DisplayReviewResponse = vm.uiState.value.reviewData
        val ints = vm.uiState.value.ratingsSelected.toIntArray()
        val direction = ReadAllReviewsBottomSheetDestination(com.raltevo.android.vhbuildertools.reviewsort.ReviewsScreenArgs(review, ints, option))
        (firstValue as com.ramcosta.composedestinations.navigation.DestinationsNavigator).navigate(direction, null, null)
        return Unit
    }
}
