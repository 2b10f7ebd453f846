package com.raltevo.android.vhbuildertools.cache

import com.raltevo.android.vhbuildertools.legacysizeguide.FullSingleReviewBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.FullSingleReviewBottomSheetDestinationNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

/** Opens the full single-review bottom sheet for a tapped review (CallbackDispatcher kind 11). */
class FullReviewSheetOpener(val captured: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val review = p1 as ProductReview
        val destination = FullSingleReviewBottomSheetDestination(FullSingleReviewBottomSheetDestinationNavArgs(review))
        (captured as DestinationsNavigator).navigate(destination, null, null)
    }
}
