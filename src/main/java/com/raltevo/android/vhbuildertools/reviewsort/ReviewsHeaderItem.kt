package com.raltevo.android.vhbuildertools.reviewsort

import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.listing.ListingState
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.q3.o0
import com.raltevo.android.vhbuildertools.r0.d
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.resources.StringResources
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors

/**
 * Header list item that shows the review summary content, and the heading only while no rating
 * filter is selected.
 */
class ReviewsHeaderItem(
    @JvmField val uiState: ReviewsUiState,
    @JvmField val onRatingToggle: Function1<Int, Unit>,
    @JvmField val onImagesClick: Function2<Int, List<ListingState>, Unit>
) : Function3<d, Composer, Int, Unit> {

    override fun invoke(itemScope: d, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val state = uiState
            // The summary content is drawn before the heading, so the heading appears below it.
            ReviewsScreen.reviewsContent(state, state.reviewData, onRatingToggle, onImagesClick, composer, 0)
            // The heading is only shown while no rating filter is selected.
            if (state.ratingsSelected.isEmpty()) {
                val title = StringResources.stringResource(composer, StringRes.customer_reviews)
                val fontWeight = o0.X
                val fontSize = ThemeColors.headingFontSize
                val modifier = androidx.compose.ui.Modifier
                // 196656 and 131028 are bit flags that mark which arguments are supplied and which
                // keep their defaults. They must change whenever an argument is added or left out.
                le.b(
                    title,
                    androidx.compose.foundation.layout.b.p(modifier, 16f, 0.0f, 2),
                    0L,
                    fontSize,
                    null,
                    fontWeight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196656,
                    0,
                    131028
                )
            }
        }
    }
}
