/*
 * Checks a placement's view one second after the call and reports each layout problem it finds to
 * the view model as a bounding-box warning. The three checks are independent, so a single call can
 * send zero, one, two or three warnings.
 */
package com.raltetia.roktsdk.ui

import android.view.View
import com.raltevo.android.vhbuildertools.uievent.BoundingBoxWarning
import com.raltevo.android.vhbuildertools.uievent.BoundingBoxWarningType
import com.raltetia.roktsdk.ui.views.isEffectivelyVisible
import com.raltetia.roktsdk.ui.views.isLayoutMisSized
import com.raltetia.roktsdk.ui.views.isViewCutOff
import kotlinx.coroutines.delay

internal suspend fun checkLayoutBounds(
    viewModel: RoktViewModel,
    localView: View
) {
    // Suspends for one second before reading the view, so the checks see the view as it stands
    // after that delay; cancelling the calling coroutine here skips all checks.
    delay(1000)
    if (localView.isViewCutOff) {
        viewModel.setEvent(BoundingBoxWarning(BoundingBoxWarningType.LAYOUT_CUTOFF))
    }
    if (!localView.isEffectivelyVisible) {
        viewModel.setEvent(BoundingBoxWarning(BoundingBoxWarningType.LAYOUT_HIDDEN))
    }
    if (localView.isLayoutMisSized) {
        viewModel.setEvent(BoundingBoxWarning(BoundingBoxWarningType.LAYOUT_MISSIZED))
    }
}
