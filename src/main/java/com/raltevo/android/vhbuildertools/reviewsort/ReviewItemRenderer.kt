package com.raltevo.android.vhbuildertools.reviewsort

import com.raltevo.android.vhbuildertools.scaffold.i3
import com.raltevo.android.vhbuildertools.r0.d
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.reviews2.ReviewCard
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import kotlin.jvm.internal.Lambda
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

/**
 * List item renderer that draws the review at the given index, followed by a divider.
 */
class ReviewItemRenderer(private val items: List<*>) : Lambda<Unit>(4), Function4<d, Int, Composer, Int, Unit> {

    override fun invoke(itemScope: d, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not supplied the state of itemScope, it is compared here. 4 means
        // changed and 2 means unchanged.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as Composer).changed(itemScope)) 4 else 2) or changed
        }
        // The same check is done for index in bits 0x30. 32 means changed and 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as Composer).changed(index)) 32 else 16)
        }
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((dirty and 0x93) == 146 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The cast throws if items holds anything other than ProductReview.
            val review = items[index] as ProductReview
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-2096260997)
            ReviewCard.showReviewCard(review, composerImpl, 0)
            // Draws a 1-unit divider indented by 16.
            i3.a(null, ColorPalette.divider, 1f, 16f, composerImpl, 3456, 1)
            composerImpl.endReplaceGroup()
        }
    }
}
