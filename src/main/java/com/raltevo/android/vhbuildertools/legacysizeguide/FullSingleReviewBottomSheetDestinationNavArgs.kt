/*
 * Holds the single review written to and read from the full review sheet route.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

data class FullSingleReviewBottomSheetDestinationNavArgs(
    val productReview: ProductReview
)
