package com.raltevo.android.vhbuildertools.reviewsort

import com.raltevo.android.vhbuildertools.credit.UiEventDispatcher
import com.raltevo.android.vhbuildertools.r0.d
import com.raltevo.android.vhbuildertools.r1.m
import com.raltevo.android.vhbuildertools.r1.n
import com.raltevo.android.vhbuildertools.r1.p
import com.raltevo.android.vhbuildertools.r1.z1
import com.raltevo.android.vhbuildertools.reviews2.StarRatingBars
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

/**
 * List item that draws the star rating histogram and wires bar taps to the rating and sort state
 * holders.
 */
class ReviewRatingsContent(
    @JvmField val ratingsMap: Map<Int, Float>,
    @JvmField val response: DisplayReviewResponse,
    @JvmField val ratingsState: z1<List<Int>>,
    @JvmField val sortState: z1<*>
) : Function3<d, n, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: d, composer: n, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x11) == 16 && (composer as p).G()) {
            (composer as p).U()
        } else {
            // The selection is read before the group starts, so a change in ratingsState
            // recomposes this item.
            val selectedRatings = ratingsState.value
            val composerImpl = composer as p
            composerImpl.b0(-1591662512)
            // Only response is checked for changes. The state holders are captured when the
            // dispatcher is first created and are not compared again.
            val changedResponse = composerImpl.i(response)
            var onRatingClick = composerImpl.Q()
            // Remembered callback is rebuilt only when the response changes.
            if (changedResponse || onRatingClick === m.b) {
                // 14 selects which action UiEventDispatcher runs. Changing it changes what a bar
                // tap does.
                onRatingClick = UiEventDispatcher(response, ratingsState, sortState, 14)
                composerImpl.l0(onRatingClick)
            }
            composerImpl.t(false)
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
