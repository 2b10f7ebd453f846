package com.raltevo.android.vhbuildertools.reviews2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

/**
 * The rating filters above the reviews list: one chip per star, each showing its share of the
 * reviews (a fraction of reviewsCount; 0 when there are none); a tap toggles that star's filter.
 */
@Composable
fun ReviewRatingsSummary(
    reviewData: DisplayReviewResponse,
    ratingsSelected: List<Int>,
    onFilterClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val shares = reviewData.distribution.orEmpty().associate { value ->
        value.rating to if (reviewData.reviewsCount > 0) value.count.toFloat() / reviewData.reviewsCount else 0f
    }
    Column(modifier = modifier) {
        showStarRatingHistogram(shares, ratingsSelected, onFilterClick)
    }
}
