/*
 * Bottom-sheet content that shows one ProductReview through ReviewComposables.showReviewItem. It
 * hands showReviewItem an image-click callback that opens the gallery through the navigator. The
 * callback sits in the composer's remembered slot inside a replace group. Recompositions therefore
 * reuse one ImageSelectionHandler until the navigator changes.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import com.raltevo.android.vhbuildertools.listing.ListingState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.q0.c0
import androidx.compose.runtime.Composer.Companion
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.reviews2.ReviewComposables
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

class ReviewDetailsSheet(
    @JvmField val review: ProductReview,
    @JvmField val listener: DestinationsNavigator
) : Function3<c0, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(bottomSheet: c0, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            // This start must stay paired with endReplaceGroup below; the number is only this
            // group's key.
            composerImpl.startReplaceGroup(951207302)
            val navigator = listener
            val changedNavigator = composerImpl.changed(navigator)
            var onImageClick = composerImpl.rememberedValue()
            // Remembered callback is rebuilt only when the navigator changes.
            if (changedNavigator || onImageClick === Composer.Empty) {
                // Mode 0 is passed, but ImageSelectionHandler navigates the same way for every
                // mode.
                onImageClick = ImageSelectionHandler(navigator, 0)
                composerImpl.updateRememberedValue(onImageClick)
            }
            composerImpl.endReplaceGroup()
            // The remembered value comes back untyped, so it is cast to the callback type; the
            // trailing 0 is the changed mask, leaving showReviewItem to compare its own inputs.
            ReviewComposables.showReviewItem(
                review,
                onImageClick as Function2<Int, List<ListingState>, Unit>,
                composerImpl,
                0
            )
        }
    }
}
