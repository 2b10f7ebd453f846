package com.raltevo.android.vhbuildertools.reviewsort

import com.raltevo.android.vhbuildertools.credit.UiEventDispatcher
import com.raltevo.android.vhbuildertools.r0.d
import androidx.compose.runtime.Composer.Companion
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.raltevo.android.vhbuildertools.reviews2.StarRatingBars
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

/**
 * List item that draws the star rating histogram and wires bar taps to the rating and sort state
 * holders.
 */
class ReviewRatingsContent(
    @JvmField val ratingsMap: Map<Int, Float>,
    @JvmField val response: DisplayReviewResponse,
    @JvmField val ratingsState: MutableState<List<Int>>,
    @JvmField val sortState: MutableState<*>
) : Function3<d, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: d, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The selection is read before the group starts, so a change in ratingsState
            // recomposes this item.
            val selectedRatings = ratingsState.value
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-1591662512)
            // Only response is checked for changes. The state holders are captured when the
            // dispatcher is first created and are not compared again.
            val changedResponse = composerImpl.changedInstance(response)
            var onRatingClick = composerImpl.rememberedValue()
            // Remembered callback is rebuilt only when the response changes.
            if (changedResponse || onRatingClick === Composer.Empty) {
                // 14 selects which action UiEventDispatcher runs. Changing it changes what a bar
                // tap does.
                onRatingClick = UiEventDispatcher(response, ratingsState, sortState, 14)
                composerImpl.updateRememberedValue(onRatingClick)
            }
            composerImpl.endReplaceGroup()
            StarRatingBars.showStarRatingHistogram(
                ratingsMap,
                selectedRatings,
                onRatingClick as Function1<Int, Unit>,
                composerImpl,
                0
            )
        }
    }
}
