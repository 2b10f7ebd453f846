package com.raltevo.android.vhbuildertools.reviewsort

import com.raltevo.android.vhbuildertools.q0.c0
import com.raltevo.android.vhbuildertools.r1.n
import com.raltevo.android.vhbuildertools.r1.p
import com.raltevo.android.vhbuildertools.reviewsummary.ActionButtonRow
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

/**
 * Bottom sheet body that shows a review response through ActionButtonRow.
 */
class ReviewSheetContent(@JvmField val response: DisplayReviewResponse) : Function3<c0, n, Int, Unit> {

    override fun invoke(bottomSheet: c0, composer: n, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x11) == 16 && (composer as p).G()) {
            (composer as p).U()
        } else {
            ActionButtonRow.showReviewResponse(response, composer, 0)
        }
    }
}
