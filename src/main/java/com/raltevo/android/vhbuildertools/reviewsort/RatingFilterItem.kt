/*
 * Renders the selected-rating filter row inside a lazy list and forwards each tapped rating to the
 * click callback.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.reviews2.ReviewFilterContent

internal class RatingFilterItem(
    private val uiState: ReviewsUiState,
    private val onRatingClick: (Int) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // With no ratings selected, the item emits nothing, so the row takes no space in the list.
        if (uiState.ratingsSelected.isNotEmpty()) {
            ReviewFilterContent(uiState.ratingsSelected, { onRatingClick(it) })
        }
    }
}
