package com.raltevo.android.vhbuildertools.reviewsort

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltevo.android.vhbuildertools.credit.RatingFilterToggle
import com.raltevo.android.vhbuildertools.reviews2.showStarRatingHistogram
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

/**
 * List item that draws the star rating histogram and wires bar taps to the rating and sort state
 * holders.
 */
@Suppress("UNCHECKED_CAST")
fun ReviewRatingsContent(
    ratingsMap: Map<Int, Float>,
    response: DisplayReviewResponse,
    ratingsState: MutableState<List<Int>>,
    sortState: MutableState<*>,
): @Composable LazyItemScope.() -> Unit = {
    // The selection is read first, so a change in ratingsState recomposes this item.
    val selectedRatings = ratingsState.value
    // Remembered callback is rebuilt only when the response changes. 14 selects which action
    // UiEventDispatcher runs: toggling the tapped rating.
    val onRatingClick = remember(response) { RatingFilterToggle(response, ratingsState, sortState) }
    showStarRatingHistogram(ratingsMap, selectedRatings, onRatingClick as (Int) -> Unit)
}
