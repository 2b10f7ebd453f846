/*
 * Builds accessibility semantics for a paged offer indicator. When the model is marked hidden, it
 * sets x.n to Unit on the receiver. Otherwise it works out the current page from the selected item
 * and the items per page, then passes an "Offer N of M" text to c0.e.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.raltevo.android.vhbuildertools.j3.c0
import com.raltevo.android.vhbuildertools.j3.x
import com.raltevo.android.vhbuildertools.uimodel.ProgressIndicatorUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import kotlin.math.ceil

class OfferPageSemantics(
    private val uiModel: ProgressIndicatorUiModel,
    private val componentState: ResponsiveUiModel,
    private val viewableItems: Int,
    private val totalPages: Int
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (uiModel.accessibilityHidden) {
            val onlineOfferCamping = x.n
            receiver[onlineOfferCamping] = Unit
        } else {
            // For example, selected 5 with 2 viewable items gives ceil(2.5) = 3, so offer is 4.
            // Selected 0 gives offer 1.
            val currIndex = ceil(componentState.selected.toDouble() / viewableItems).toInt()
            val offer = 1 + currIndex
            // String.format uses the default locale, so digit formatting follows the device
            // settings.
            val desc = String.format("Offer %d of %d", offer, totalPages)
            c0.e(receiver, desc)
        }
    }

}
