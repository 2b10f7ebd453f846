/*
 * Wraps the single review response passed to the legacy reviews bottom sheet.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

data class LegacyReviewsBottomSheetDestinationNavArgs(
    val displayReviewResponse: DisplayReviewResponse
)
