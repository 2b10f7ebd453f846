/*
 * Builds the header item of the reviews list from a ReviewsUiState. reviewsContent first receives
 * the state, its reviewData and both callbacks. A bold customer-reviews heading follows only while
 * ratingsSelected is empty, so selecting any rating hides it.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.theme.ThemeColors

fun ReviewsHeaderItem(
    uiState: ReviewsUiState,
    onRatingToggle: (Int) -> Unit,
    onImagesClick: (List<String>, Int) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val state = uiState
    reviewsContent(state, state.reviewData, onRatingToggle, onImagesClick)
    // The heading is only shown while no rating filter is selected.
    if (state.ratingsSelected.isEmpty()) {
        // The padding is horizontal only, 16 dp per side, the same inset as the review dividers'
        // start indent.
        Text(
            text = stringResource(StringRes.customer_reviews),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = ThemeColors.headingFontSize,
            fontWeight = FontWeight.Bold,
        )
    }
}
