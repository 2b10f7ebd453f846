/*
 * Bottom-sheet content that renders a DisplayReviewResponse through
 * ActionButtonRow.showReviewResponse unless Compose lets it skip. It holds no state and caches
 * nothing.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import com.raltevo.android.vhbuildertools.q0.c0
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.reviewsummary.ActionButtonRow
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

class ReviewSheetContent(@JvmField val response: DisplayReviewResponse) : Function3<c0, Composer, Int, Unit> {

    override fun invoke(bottomSheet: c0, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The 0 changed mask leaves showReviewResponse to compare response itself on each
            // call.
            ActionButtonRow.showReviewResponse(response, composer, 0)
        }
    }
}
