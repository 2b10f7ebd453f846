package com.raltevo.android.vhbuildertools.reviewsort

import com.raltevo.android.vhbuildertools.listing.ListingState
import com.raltevo.android.vhbuildertools.navigator.ScreenNavigator
import com.raltevo.android.vhbuildertools.q0.c0
import com.raltevo.android.vhbuildertools.r1.m
import com.raltevo.android.vhbuildertools.r1.n
import com.raltevo.android.vhbuildertools.r1.p
import com.raltevo.android.vhbuildertools.reviews2.ReviewComposables
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

/**
 * Bottom sheet body that shows a single review, whose images open the gallery through the
 * navigator.
 */
class ReviewDetailsSheet(
    @JvmField val review: ProductReview,
    @JvmField val listener: ScreenNavigator
) : Function3<c0, n, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(bottomSheet: c0, composer: n, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x11) == 16 && (composer as p).G()) {
            (composer as p).U()
        } else {
            val composerImpl = composer as p
            // The group key and the matching t(false) call below must stay paired, or the
            // remembered slot for the callback no longer lines up between compositions.
            composerImpl.b0(951207302)
            val navigator = listener
            val changedNavigator = composerImpl.g(navigator)
            var onImageClick = composerImpl.Q()
            // Remembered callback is rebuilt only when the navigator changes.
            if (changedNavigator || onImageClick === m.b) {
                onImageClick = ImageSelectionHandler(navigator, 0)
                composerImpl.l0(onImageClick)
            }
            composerImpl.t(false)
            // The cast holds because the slot only ever receives an ImageSelectionHandler from the
            // branch above.
            ReviewComposables.showReviewItem(
                review,
                onImageClick as Function2<Int, List<ListingState>, Unit>,
                composerImpl,
                0
            )
        }
    }
}
